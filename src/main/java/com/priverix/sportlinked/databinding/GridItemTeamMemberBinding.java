/*
 * Binds grid_item_team_member, a LinearLayout holding first-name and last-name text views and a
 * CircleImageView. inflate creates the root and hands it to bind. bind searches first_name, image
 * and last_name in that order and returns the binding only if all three are found; otherwise the
 * first absent id is reported in a NullPointerException.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class GridItemTeamMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  /**
   * Typed as the app's CircleImageView, so the view under image must be that class; any other
   * class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView lastName;

  public GridItemTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView firstName,
      @NonNull CircleImageView image, @NonNull TextView lastName) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.image = image;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from that parent
    // without adding it; true adds it with addView right after.
    View root = inflater.inflate(R.layout.grid_item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTeamMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If image is absent, first_name has already been found and id holds R.id.image, so the
    // message ends in :id/image.
    missingId: {
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GridItemTeamMemberBinding((LinearLayout) rootView, firstName, image, lastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
