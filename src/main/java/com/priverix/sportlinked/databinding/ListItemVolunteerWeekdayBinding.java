/*
 * Ties the views of the list_item_volunteer_weekday layout to typed fields under an androidx
 * ConstraintLayout root. inflate builds the tree and hands its root to bind, which finds five
 * required views by id below the root and stores the root itself as row. bind then returns the
 * binding or throws with the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemVolunteerWeekdayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox active;

  /**
   * Filled by bind with the root cast to ConstraintLayout, so it is the same object as rootView
   * and not a separate child.
   */
  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final TextView setHoursFrom;

  @NonNull
  public final TextView setHoursTo;

  @NonNull
  public final TextView timeSeparator;

  @NonNull
  public final TextView weekday;

  /**
   * Stores views by position. setHoursFrom, setHoursTo, timeSeparator and weekday share one type,
   * so a swapped argument still compiles.
   */
  public ListItemVolunteerWeekdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox active, @NonNull ConstraintLayout row, @NonNull TextView setHoursFrom,
      @NonNull TextView setHoursTo, @NonNull TextView timeSeparator, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.active = active;
    this.row = row;
    this.setHoursFrom = setHoursFrom;
    this.setHoursTo = setHoursTo;
    this.timeSeparator = timeSeparator;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVolunteerWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVolunteerWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it. Attaching is left to
    // the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_volunteer_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVolunteerWeekdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.active;
      CheckBox active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      // Does not touch id, so row is never reported missing. A root of another class throws
      // ClassCastException here, after active has been found.
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.set_hours_from;
      TextView setHoursFrom = ViewBindings.findChildViewById(rootView, id);
      if (setHoursFrom == null) {
        break missingId;
      }

      id = R.id.set_hours_to;
      TextView setHoursTo = ViewBindings.findChildViewById(rootView, id);
      if (setHoursTo == null) {
        break missingId;
      }

      id = R.id.time_separator;
      TextView timeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSeparator == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      return new ListItemVolunteerWeekdayBinding((ConstraintLayout) rootView, active, row,
          setHoursFrom, setHoursTo, timeSeparator, weekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
