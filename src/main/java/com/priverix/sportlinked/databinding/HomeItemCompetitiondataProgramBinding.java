/*
 * Binds the home_item_competitiondata_program layout, rooted in a LinearLayout. inflate creates
 * the tree and passes its root to bind. bind requires three children: a date text, a full-program
 * button and a next-match container. The holder is built only when all three exist, and it keeps
 * just these final view references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemCompetitiondataProgramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button fullProgram;

  @NonNull
  public final LinearLayout nextMatch;

  public HomeItemCompetitiondataProgramBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull Button fullProgram, @NonNull LinearLayout nextMatch) {
    // Stores the views as given; bind is where their presence is checked.
    this.rootView = rootView;
    this.date = date;
    this.fullProgram = fullProgram;
    this.nextMatch = nextMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCompetitiondataProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCompetitiondataProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a requested attach needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_item_competitiondata_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCompetitiondataProgramBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the absent view. Only the first missing one of
    // date, full_program and next_match is reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_program;
      // If the view with this id is not a Button, the assignment throws ClassCastException.
      Button fullProgram = ViewBindings.findChildViewById(rootView, id);
      if (fullProgram == null) {
        break missingId;
      }

      id = R.id.next_match;
      LinearLayout nextMatch = ViewBindings.findChildViewById(rootView, id);
      if (nextMatch == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new HomeItemCompetitiondataProgramBinding((LinearLayout) rootView, date, fullProgram,
          nextMatch);
    }
    // Converts the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
