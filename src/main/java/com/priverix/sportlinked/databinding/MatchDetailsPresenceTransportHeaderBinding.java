/*
 * Gives typed access to the match_details_presence_transport_header layout, which holds an ad
 * container and an included attendance-presence block. The include uses the same
 * IncludeAttendancePresenceBinding as the my-team header but sits under the ID presence. bind
 * resolves both by ID or throws, and inflate builds the tree before calling bind.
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

public final class MatchDetailsPresenceTransportHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final IncludeAttendancePresenceBinding presence;

  public MatchDetailsPresenceTransportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ad, @NonNull IncludeAttendancePresenceBinding presence) {
    this.rootView = rootView;
    this.ad = ad;
    this.presence = presence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailsPresenceTransportHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailsPresenceTransportHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.match_details_presence_transport_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailsPresenceTransportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout ad = ViewBindings.findChildViewById(rootView, R.id.ad);
      if (ad == null) {
        id = R.id.ad;
        break missingId;
      }

      // Found as a plain View because the include's contents are bound separately;
      // IncludeAttendancePresenceBinding.bind then maps its inner views.
      View presence = ViewBindings.findChildViewById(rootView, R.id.presence);
      if (presence == null) {
        id = R.id.presence;
        break missingId;
      }
      IncludeAttendancePresenceBinding binding_presence = IncludeAttendancePresenceBinding.bind(presence);

      return new MatchDetailsPresenceTransportHeaderBinding((LinearLayout) rootView, ad,
          binding_presence);
    }
    // Reached only through a break. The message names the first missing view, for example the ad
    // ID when ad is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
