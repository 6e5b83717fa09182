/*
 * Binds the home_item_competitiondata_result layout, rooted in a LinearLayout. inflate creates the
 * tree and passes its root to bind. bind requires three children: an all-results button, a date
 * text and a last-result container. The holder is built only when all three exist, and it keeps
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

public final class HomeItemCompetitiondataResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button allResults;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout lastResult;

  public HomeItemCompetitiondataResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button allResults, @NonNull TextView date, @NonNull LinearLayout lastResult) {
    // Stores the views as given; bind is where their presence is checked.
    this.rootView = rootView;
    this.allResults = allResults;
    this.date = date;
    this.lastResult = lastResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCompetitiondataResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCompetitiondataResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a requested attach needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_item_competitiondata_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCompetitiondataResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the absent view. Only the first missing one of
    // all_results, date and last_result is reported.
    missingId: {
      id = R.id.all_results;
      // If the view with this id is not a Button, the assignment throws ClassCastException.
      Button allResults = ViewBindings.findChildViewById(rootView, id);
      if (allResults == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.last_result;
      LinearLayout lastResult = ViewBindings.findChildViewById(rootView, id);
      if (lastResult == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new HomeItemCompetitiondataResultBinding((LinearLayout) rootView, allResults, date,
          lastResult);
    }
    // Converts the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
