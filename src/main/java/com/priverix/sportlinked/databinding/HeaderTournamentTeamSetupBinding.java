/*
 * Binds the header_tournament_team_setup layout. inflate builds the tree, and bind finds the club
 * logo container, the edit and image views and the team name by id before building the holder. The
 * info field is not a child but the root LinearLayout itself, so rootView and info always refer to
 * the same view.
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

public final class HeaderTournamentTeamSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubLogo;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView teamName;

  /**
   * Keeps the references as passed; callers that build this directly must keep info the same as
   * rootView themselves.
   */
  public HeaderTournamentTeamSetupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clubLogo, @NonNull ImageView edit, @NonNull ImageView image,
      @NonNull LinearLayout info, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.edit = edit;
    this.image = image;
    this.info = info;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTournamentTeamSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTournamentTeamSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.header_tournament_team_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTournamentTeamSetupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor with id still naming the missing view. Only the
    // first missing view in field order is reported.
    missingId: {
      id = R.id.club_logo;
      LinearLayout clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // info gets no lookup because it is the root, which a search of the children would not
      // return. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout info = (LinearLayout) rootView;

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new HeaderTournamentTeamSetupBinding((LinearLayout) rootView, clubLogo, edit, image,
          info, teamName);
    }
    // Reports the missing view by resource name; for example, an absent team_name yields a message
    // ending in id/team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
