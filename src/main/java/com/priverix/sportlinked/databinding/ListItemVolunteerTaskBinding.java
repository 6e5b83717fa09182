/*
 * Ties the views of the list_item_volunteer_task layout to typed fields under a FrameLayout root.
 * inflate builds the tree and hands its root to bind, which finds five required views by id below
 * the root and takes the root itself as person. bind then either returns the binding or throws
 * with the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemVolunteerTaskBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox active;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView more;

  /**
   * Set by bind to the root itself instead of a looked-up child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout person;

  @NonNull
  public final RelativeLayout task;

  @NonNull
  public final TextView title;

  public ListItemVolunteerTaskBinding(@NonNull FrameLayout rootView, @NonNull CheckBox active,
      @NonNull TextView description, @NonNull ImageView more, @NonNull FrameLayout person,
      @NonNull RelativeLayout task, @NonNull TextView title) {
    this.rootView = rootView;
    this.active = active;
    this.description = description;
    this.more = more;
    this.person = person;
    this.task = task;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVolunteerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVolunteerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_volunteer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVolunteerTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order is active, description, more, task, title. If active is found but description is not,
    // id is R.id.description when the block is left.
    missingId: {
      id = R.id.active;
      CheckBox active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // No id is set or checked here, so person can never be the reported missing view. A
      // non-FrameLayout root throws ClassCastException at this cast, before task and title are
      // searched.
      FrameLayout person = (FrameLayout) rootView;

      id = R.id.task;
      RelativeLayout task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemVolunteerTaskBinding((FrameLayout) rootView, active, description, more,
          person, task, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
