/*
 * Binds the include_attendance_presence layout, which contains two nested included layouts besides
 * its plain views. bind resolves children in a fixed order; for each nested include it finds the
 * include's root view by id and hands it to that layout's own bind, keeping the resulting binding
 * rather than the view. A missing id at this level is reported by name through the missingId
 * block, while a failure inside a nested bind surfaces as whatever that bind throws. Both inflate
 * overloads end in bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class IncludeAttendancePresenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonChange;

  @NonNull
  public final ButtonComponent buttonShare;

  @NonNull
  public final LinearLayout containerMultiplePersonStatus;

  /**
   * Holds the nested binding for the transport-status layout rather than a View; its root is the
   * child found under container_single_person_status.
   */
  @NonNull
  public final IncludeAttendanceTransportStatusLayoutBinding containerSinglePersonStatus;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final ImageView imageSponsor;

  @NonNull
  public final ImageView locked;

  /**
   * Nested binding built from the view found under separator_sponsor.
   */
  @NonNull
  public final SeparatorBinding separatorSponsor;

  @NonNull
  public final TextView warning;

  public IncludeAttendancePresenceBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonChange, @NonNull ButtonComponent buttonShare,
      @NonNull LinearLayout containerMultiplePersonStatus,
      @NonNull IncludeAttendanceTransportStatusLayoutBinding containerSinglePersonStatus,
      @NonNull AppCompatTextView header, @NonNull ImageView imageSponsor,
      @NonNull ImageView locked, @NonNull SeparatorBinding separatorSponsor,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonShare = buttonShare;
    this.containerMultiplePersonStatus = containerMultiplePersonStatus;
    this.containerSinglePersonStatus = containerSinglePersonStatus;
    this.header = header;
    this.imageSponsor = imageSponsor;
    this.locked = locked;
    this.separatorSponsor = separatorSponsor;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttendancePresenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttendancePresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate while keeping attach false lets the root get parent-specific
    // layout params; addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_attendance_presence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttendancePresenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before its lookup, so a break leaves id naming the first missing
    // view. Example: if buttonChange and buttonShare exist but container_multiple_person_status
    // does not, control jumps past the return with id set to that container's id.
    missingId: {
      id = R.id.buttonChange;
      ButtonComponent buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ButtonComponent buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container_multiple_person_status;
      LinearLayout containerMultiplePersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerMultiplePersonStatus == null) {
        break missingId;
      }

      id = R.id.container_single_person_status;
      // Looked up as a plain View because only its id is checked here; typed access comes from the
      // nested bind below.
      View containerSinglePersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerSinglePersonStatus == null) {
        break missingId;
      }
      // Runs before header is looked up: IncludeAttendanceTransportStatusLayoutBinding.bind casts
      // this view to LinearLayout and checks its three toggle buttons, and any exception from it
      // ends this bind with its own message before the later checks run.
      IncludeAttendanceTransportStatusLayoutBinding binding_containerSinglePersonStatus = IncludeAttendanceTransportStatusLayoutBinding.bind(containerSinglePersonStatus);

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_sponsor;
      ImageView imageSponsor = ViewBindings.findChildViewById(rootView, id);
      if (imageSponsor == null) {
        break missingId;
      }

      id = R.id.locked;
      ImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.separator_sponsor;
      View separatorSponsor = ViewBindings.findChildViewById(rootView, id);
      if (separatorSponsor == null) {
        break missingId;
      }
      // Same pattern for the separator include; any exception from SeparatorBinding.bind ends this
      // bind before warning is checked.
      SeparatorBinding binding_separatorSponsor = SeparatorBinding.bind(separatorSponsor);

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root cast is the last check: a root that is not a LinearLayout throws
      // ClassCastException only after every lookup has succeeded.
      return new IncludeAttendancePresenceBinding((LinearLayout) rootView, buttonChange, buttonShare,
          containerMultiplePersonStatus, binding_containerSinglePersonStatus, header, imageSponsor,
          locked, binding_separatorSponsor, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
