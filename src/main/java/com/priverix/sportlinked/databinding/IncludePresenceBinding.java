/*
 * Binds the presence summary layout: a LinearLayout root with a header, a lock icon, a full-list
 * button, and label and total texts for present, absent and reserve. Both inflate methods end in
 * bind, which looks up all nine children by id and builds the holder, or throws naming the first
 * id it could not find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludePresenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView absentLabel;

  @NonNull
  public final Button fullList;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView locked;

  @NonNull
  public final TextView presentLabel;

  @NonNull
  public final TextView reserveLabel;

  @NonNull
  public final TextView totalAbsent;

  @NonNull
  public final TextView totalPresent;

  @NonNull
  public final TextView totalReserve;

  /**
   * Stores the nine children and the root as given; the parameter order must match the call at the
   * end of bind.
   */
  public IncludePresenceBinding(@NonNull LinearLayout rootView, @NonNull TextView absentLabel,
      @NonNull Button fullList, @NonNull AppCompatTextView header, @NonNull ImageView locked,
      @NonNull TextView presentLabel, @NonNull TextView reserveLabel, @NonNull TextView totalAbsent,
      @NonNull TextView totalPresent, @NonNull TextView totalReserve) {
    this.rootView = rootView;
    this.absentLabel = absentLabel;
    this.fullList = fullList;
    this.header = header;
    this.locked = locked;
    this.presentLabel = presentLabel;
    this.reserveLabel = reserveLabel;
    this.totalAbsent = totalAbsent;
    this.totalPresent = totalPresent;
    this.totalReserve = totalReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePresenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below does the attaching so
    // root remains the inflated LinearLayout.
    View root = inflater.inflate(R.layout.include_presence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePresenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order absent_label, full_list, header, locked, present_label,
    // reserve_label, total_absent, total_present, total_reserve. So with both header and
    // total_reserve absent, the message names header.
    missingId: {
      id = R.id.absent_label;
      TextView absentLabel = ViewBindings.findChildViewById(rootView, id);
      if (absentLabel == null) {
        break missingId;
      }

      id = R.id.full_list;
      Button fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.header;
      // The generic lookup result is checked against AppCompatTextView at this assignment, so a
      // view with this id of another type throws ClassCastException here rather than producing
      // null.
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.present_label;
      TextView presentLabel = ViewBindings.findChildViewById(rootView, id);
      if (presentLabel == null) {
        break missingId;
      }

      id = R.id.reserve_label;
      TextView reserveLabel = ViewBindings.findChildViewById(rootView, id);
      if (reserveLabel == null) {
        break missingId;
      }

      id = R.id.total_absent;
      TextView totalAbsent = ViewBindings.findChildViewById(rootView, id);
      if (totalAbsent == null) {
        break missingId;
      }

      id = R.id.total_present;
      TextView totalPresent = ViewBindings.findChildViewById(rootView, id);
      if (totalPresent == null) {
        break missingId;
      }

      id = R.id.total_reserve;
      TextView totalReserve = ViewBindings.findChildViewById(rootView, id);
      if (totalReserve == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a wrong root
      // type shows up as ClassCastException, not as a missing-view message.
      return new IncludePresenceBinding((LinearLayout) rootView, absentLabel, fullList, header,
          locked, presentLabel, reserveLabel, totalAbsent, totalPresent, totalReserve);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
