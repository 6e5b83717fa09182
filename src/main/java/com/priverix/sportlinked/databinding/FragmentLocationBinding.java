/*
 * Gives typed access to the views of the fragment_location layout, including a Google Maps MapView
 * and its enclosing FrameLayout. inflate builds the tree and passes its root to bind. bind looks
 * up ten ids in a fixed order and either constructs the binding or throws, naming the first id it
 * could not find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.gms.maps.MapView;

/**
 * Instances exist only once bind has found every field's view, so all fields are non-null after
 * construction.
 */
public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView address3;

  @NonNull
  public final LinearLayout facility;

  @NonNull
  public final LinearLayout locationCard;

  /**
   * The binding only holds this MapView; it forwards no lifecycle calls to it, so the code that
   * uses the binding has to do that.
   */
  @NonNull
  public final MapView maps;

  @NonNull
  public final FrameLayout mapsContainer;

  @NonNull
  public final ImageView navigate;

  @NonNull
  public final TextView phone;

  /**
   * Copies each argument into its field without checks; only bind guarantees that none is null.
   */
  public FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ad,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull TextView address3,
      @NonNull LinearLayout facility, @NonNull LinearLayout locationCard, @NonNull MapView maps,
      @NonNull FrameLayout mapsContainer, @NonNull ImageView navigate, @NonNull TextView phone) {
    this.rootView = rootView;
    this.ad = ad;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.facility = facility;
    this.locationCard = locationCard;
    this.maps = maps;
    this.mapsContainer = mapsContainer;
    this.navigate = navigate;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not the parent, is what bind receives; the
   * parent still supplies its layout parameters.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Keeps the last requested id so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3;
      TextView address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.facility;
      LinearLayout facility = ViewBindings.findChildViewById(rootView, id);
      if (facility == null) {
        break missingId;
      }

      id = R.id.location_card;
      LinearLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.maps;
      // The element with this id must be a MapView or a subclass, or this assignment throws
      // ClassCastException.
      MapView maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.maps_container;
      FrameLayout mapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      id = R.id.navigate;
      ImageView navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast happens only here.
      return new FragmentLocationBinding((LinearLayout) rootView, ad, address1, address2, address3,
          facility, locationCard, maps, mapsContainer, navigate, phone);
    }
    // Reached only by a break, with id still holding the failed lookup; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
