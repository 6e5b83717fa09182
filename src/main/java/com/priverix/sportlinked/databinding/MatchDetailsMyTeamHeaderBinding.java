/*
 * Gives typed access to the views of the match_details_my_team_header layout. inflate builds the
 * view tree and hands it to bind. bind finds the ad container and the included attendance-presence
 * block by ID, and wraps that include in its own binding. The fields are set once in the
 * constructor and never change.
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

public final class MatchDetailsMyTeamHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final IncludeAttendancePresenceBinding includeContainerMyTeamHeader;

  public MatchDetailsMyTeamHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ad,
      @NonNull IncludeAttendancePresenceBinding includeContainerMyTeamHeader) {
    this.rootView = rootView;
    this.ad = ad;
    this.includeContainerMyTeamHeader = includeContainerMyTeamHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailsMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailsMyTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters for the root. Attaching is done by hand
    // below, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.match_details_my_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailsMyTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this labeled block to the throw. If both
    // views are missing, only ad is named, because it is checked first.
    missingId: {
      LinearLayout ad = ViewBindings.findChildViewById(rootView, R.id.ad);
      if (ad == null) {
        id = R.id.ad;
        break missingId;
      }

      View includeContainerMyTeamHeader = ViewBindings.findChildViewById(rootView, R.id.include_container_my_team_header);
      if (includeContainerMyTeamHeader == null) {
        id = R.id.include_container_my_team_header;
        break missingId;
      }
      IncludeAttendancePresenceBinding binding_includeContainerMyTeamHeader = IncludeAttendancePresenceBinding.bind(includeContainerMyTeamHeader);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MatchDetailsMyTeamHeaderBinding((LinearLayout) rootView, ad,
          binding_includeContainerMyTeamHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
