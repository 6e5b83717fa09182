/*
 * Binds the team presence status layout, whose ConstraintLayout root holds three small toggle
 * buttons for absent, present and reserve. Both inflate methods delegate to bind, which finds each
 * toggle by id and throws naming the first one not found.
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
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponentSmall;

public final class IncludeMyTeamPresenceStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootIncludeMyTeamPresenceStatus;

  @NonNull
  public final ToggleButtonComponentSmall toggleButtonAbsent;

  @NonNull
  public final ToggleButtonComponentSmall toggleButtonPresent;

  @NonNull
  public final ToggleButtonComponentSmall toggleButtonReserve;

  /**
   * Stores references only; when built by bind, the first two arguments are the same view.
   */
  public IncludeMyTeamPresenceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootIncludeMyTeamPresenceStatus,
      @NonNull ToggleButtonComponentSmall toggleButtonAbsent,
      @NonNull ToggleButtonComponentSmall toggleButtonPresent,
      @NonNull ToggleButtonComponentSmall toggleButtonReserve) {
    this.rootView = rootView;
    this.rootIncludeMyTeamPresenceStatus = rootIncludeMyTeamPresenceStatus;
    this.toggleButtonAbsent = toggleButtonAbsent;
    this.toggleButtonPresent = toggleButtonPresent;
    this.toggleButtonReserve = toggleButtonReserve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyTeamPresenceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyTeamPresenceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate and attaches with addView afterwards, so root is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.include_my_team_presence_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyTeamPresenceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as rootIncludeMyTeamPresenceStatus, so that field and rootView
      // refer to the same ConstraintLayout. The cast throws ClassCastException before any lookup
      // if the root has another type.
      ConstraintLayout rootIncludeMyTeamPresenceStatus = (ConstraintLayout) rootView;

      // Toggles are looked up in the order absent, present, reserve, so when more than one is
      // missing the message names the earliest in that order.
      id = R.id.toggle_button_absent;
      ToggleButtonComponentSmall toggleButtonAbsent = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonAbsent == null) {
        break missingId;
      }

      id = R.id.toggle_button_present;
      ToggleButtonComponentSmall toggleButtonPresent = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonPresent == null) {
        break missingId;
      }

      id = R.id.toggle_button_reserve;
      ToggleButtonComponentSmall toggleButtonReserve = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonReserve == null) {
        break missingId;
      }

      return new IncludeMyTeamPresenceStatusBinding((ConstraintLayout) rootView,
          rootIncludeMyTeamPresenceStatus, toggleButtonAbsent, toggleButtonPresent,
          toggleButtonReserve);
    }
    // Only a break leads here, with id holding the toggle that was not found; getResourceName
    // expands it to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
