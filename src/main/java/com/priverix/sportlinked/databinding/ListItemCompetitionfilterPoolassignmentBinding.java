/*
 * Holds typed references to the pool-assignment variant of the competition filter row: a spinner,
 * a share image and a LinearLayout container under a LinearLayout root. Inflation and binding
 * follow one path: the layout is inflated, its root goes to bind, and bind either finds all three
 * children by ID or throws naming the first missing one. The constructor only stores the found
 * views.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemCompetitionfilterPoolassignmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner competitions;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout shareButtonContainer;

  public ListItemCompetitionfilterPoolassignmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner competitions, @NonNull ImageView share,
      @NonNull LinearLayout shareButtonContainer) {
    this.rootView = rootView;
    this.competitions = competitions;
    this.share = share;
    this.shareButtonContainer = shareButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionfilterPoolassignmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionfilterPoolassignmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_item_competitionfilter_poolassignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompetitionfilterPoolassignmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order competitions, share, shareButtonContainer; the first null
    // breaks out of this block, and id keeps its ID for the message.
    missingId: {
      id = R.id.competitions;
      AppCompatSpinner competitions = ViewBindings.findChildViewById(rootView, id);
      if (competitions == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_button_container;
      LinearLayout shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      return new ListItemCompetitionfilterPoolassignmentBinding((LinearLayout) rootView,
          competitions, share, shareButtonContainer);
    }
    // Only reached through a break: getResourceName maps the int ID to a name such as
    // com.priverix.sportlinked:id/share for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
