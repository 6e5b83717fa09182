/*
 * Binds the team pool assignment row, giving typed access to a club logo image and three text
 * views. Both inflate overloads inflate the layout and pass its root to bind. bind finds the four
 * children by ID in order, then builds the binding. The first missing child ends the process with
 * a NullPointerException that names its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemTeamPoolassignmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final TextView preferredTime;

  @NonNull
  public final TextView schemaSlot;

  @NonNull
  public final TextView teamName;

  public ListItemTeamPoolassignmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clubLogo, @NonNull TextView preferredTime, @NonNull TextView schemaSlot,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.preferredTime = preferredTime;
    this.schemaSlot = schemaSlot;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamPoolassignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamPoolassignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. A true attachToParent then adds it
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_team_poolassignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamPoolassignmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so a break leaves it holding the missing
    // ID. Only the first missing one is reported.
    missingId: {
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.preferred_time;
      TextView preferredTime = ViewBindings.findChildViewById(rootView, id);
      if (preferredTime == null) {
        break missingId;
      }

      id = R.id.schema_slot;
      TextView schemaSlot = ViewBindings.findChildViewById(rootView, id);
      if (schemaSlot == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ListItemTeamPoolassignmentBinding((LinearLayout) rootView, clubLogo, preferredTime,
          schemaSlot, teamName);
    }
    // Reached only after a break. The resource name of the stored ID tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
