/*
 * Binds the list_item_programfilter_club layout: a LinearLayout root with a single
 * AppCompatSpinner child. inflate creates the tree and bind looks up the spinner, returning a
 * binding or throwing a NullPointerException that names the resource if the spinner is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemProgramfilterClubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner sports;

  public ListItemProgramfilterClubBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner sports) {
    this.rootView = rootView;
    this.sports = sports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramfilterClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramfilterClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the new view; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.list_item_programfilter_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramfilterClubBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so the error path after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.sports;
      AppCompatSpinner sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListItemProgramfilterClubBinding((LinearLayout) rootView, sports);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
