/*
 * Binds the include_attendance_transport_status_layout, a LinearLayout root holding three
 * ToggleButtonComponent children. It is used both on its own through inflate and as a nested
 * binding, where IncludeAttendancePresenceBinding.bind passes in the view it found under
 * container_single_person_status. bind casts the root first, then resolves the three toggles in
 * order and fails with the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent;

public final class IncludeAttendanceTransportStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout rootAttendanceTransportStatus;

  @NonNull
  public final ToggleButtonComponent toggleButtonAbsent;

  @NonNull
  public final ToggleButtonComponent toggleButtonPresent;

  @NonNull
  public final ToggleButtonComponent toggleButtonReserve;

  public IncludeAttendanceTransportStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAttendanceTransportStatus,
      @NonNull ToggleButtonComponent toggleButtonAbsent,
      @NonNull ToggleButtonComponent toggleButtonPresent,
      @NonNull ToggleButtonComponent toggleButtonReserve) {
    this.rootView = rootView;
    this.rootAttendanceTransportStatus = rootAttendanceTransportStatus;
    this.toggleButtonAbsent = toggleButtonAbsent;
    this.toggleButtonPresent = toggleButtonPresent;
    this.toggleButtonReserve = toggleButtonReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttendanceTransportStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttendanceTransportStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.include_attendance_transport_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttendanceTransportStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup: a root that is not a LinearLayout throws ClassCastException here
      // and never reaches the missing-id message.
      LinearLayout rootAttendanceTransportStatus = (LinearLayout) rootView;

      // Lookups run absent, present, reserve, with id reassigned before each; a layout lacking
      // only toggle_button_reserve passes the first two and reports that id.
      id = R.id.toggle_button_absent;
      ToggleButtonComponent toggleButtonAbsent = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonAbsent == null) {
        break missingId;
      }

      id = R.id.toggle_button_present;
      ToggleButtonComponent toggleButtonPresent = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonPresent == null) {
        break missingId;
      }

      id = R.id.toggle_button_reserve;
      ToggleButtonComponent toggleButtonReserve = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonReserve == null) {
        break missingId;
      }

      return new IncludeAttendanceTransportStatusLayoutBinding((LinearLayout) rootView,
          rootAttendanceTransportStatus, toggleButtonAbsent, toggleButtonPresent, toggleButtonReserve);
    }
    // Reached only through a break; getResourceName turns the stored id into package:id/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
