/*
 * Binds the team setup header, whose root is a ConstraintLayout holding two ButtonComponent
 * children. bind finds the two buttons by id and reuses the root as the info field. It either
 * returns the complete holder or throws, naming the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class ListItemTeamsetupHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent formation;

  /**
   * Same object as rootView, because bind casts the root for this field instead of finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ButtonComponent playerspassCheck;

  public ListItemTeamsetupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent formation, @NonNull ConstraintLayout info,
      @NonNull ButtonComponent playerspassCheck) {
    this.rootView = rootView;
    this.formation = formation;
    this.info = info;
    this.playerspassCheck = playerspassCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamsetupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamsetupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; attachment needs a non-null parent because it
    // is done through addView.
    View root = inflater.inflate(R.layout.list_item_teamsetup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamsetupHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.formation;
      ButtonComponent formation = ViewBindings.findChildViewById(rootView, id);
      if (formation == null) {
        break missingId;
      }

      // Sits between the two lookups but cannot fail on a missing id; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout info = (ConstraintLayout) rootView;

      id = R.id.playerspass_check;
      ButtonComponent playerspassCheck = ViewBindings.findChildViewById(rootView, id);
      if (playerspassCheck == null) {
        break missingId;
      }

      return new ListItemTeamsetupHeaderBinding((ConstraintLayout) rootView, formation, info,
          playerspassCheck);
    }
    // If formation is present but playerspass_check is not, id holds the latter, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
