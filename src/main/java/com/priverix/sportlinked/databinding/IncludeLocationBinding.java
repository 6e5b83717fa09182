/*
 * Wraps a location card layout: an icon, title, subtitle, tertiary and phone texts, a marker image
 * and a Google Maps MapView inside a CardView, all under a ConstraintLayout root. inflate builds
 * the view tree and hands it to bind. bind resolves nine children by id in a fixed order, treats
 * the root itself as rootLayoutLocation, and throws naming the first id it fails to find. The
 * binding only holds references and calls no MapView lifecycle methods.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.gms.maps.MapView;

public final class IncludeLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final LinearLayout layoutNameRowTime;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final MapView maps;

  @NonNull
  public final CardView mapsContainer;

  @NonNull
  public final ConstraintLayout rootLayoutLocation;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textSubtitleLocation;

  @NonNull
  public final TextView textTertiaryLocation;

  @NonNull
  public final TextView textTitleLocation;

  /**
   * When built by bind, root and rootLayoutLocation are the same ConstraintLayout; callers using
   * the constructor directly must supply every view non-null.
   */
  public IncludeLocationBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLocation,
      @NonNull LinearLayout layoutNameRowTime, @NonNull ImageView mapMarker, @NonNull MapView maps,
      @NonNull CardView mapsContainer, @NonNull ConstraintLayout rootLayoutLocation,
      @NonNull TextView textPhoneNumber, @NonNull TextView textSubtitleLocation,
      @NonNull TextView textTertiaryLocation, @NonNull TextView textTitleLocation) {
    this.root = root;
    this.imageLocation = imageLocation;
    this.layoutNameRowTime = layoutNameRowTime;
    this.mapMarker = mapMarker;
    this.maps = maps;
    this.mapsContainer = mapsContainer;
    this.rootLayoutLocation = rootLayoutLocation;
    this.textPhoneNumber = textPhoneNumber;
    this.textSubtitleLocation = textSubtitleLocation;
    this.textTertiaryLocation = textTertiaryLocation;
    this.textTitleLocation = textTitleLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so the method always gets back the
    // inflated root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.include_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order written, so when several views are absent the message names only
    // the first: if both map_marker and maps are missing, the error reports map_marker.
    missingId: {
      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.layout_name_row_time;
      LinearLayout layoutNameRowTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameRowTime == null) {
        break missingId;
      }

      id = R.id.map_marker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.maps;
      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // but another class fails with ClassCastException here instead of reaching the missing-id
      // path.
      MapView maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.maps_container;
      CardView mapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout raises
      // ClassCastException.
      ConstraintLayout rootLayoutLocation = (ConstraintLayout) rootView;

      id = R.id.text_phone_number;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_subtitle_location;
      TextView textSubtitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitleLocation == null) {
        break missingId;
      }

      id = R.id.text_tertiary_location;
      TextView textTertiaryLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTertiaryLocation == null) {
        break missingId;
      }

      id = R.id.text_title_location;
      TextView textTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLocation == null) {
        break missingId;
      }

      return new IncludeLocationBinding((ConstraintLayout) rootView, imageLocation,
          layoutNameRowTime, mapMarker, maps, mapsContainer, rootLayoutLocation, textPhoneNumber,
          textSubtitleLocation, textTertiaryLocation, textTitleLocation);
    }
    // Converts the failing id to its resource name so the exception shows the layout's id by name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
