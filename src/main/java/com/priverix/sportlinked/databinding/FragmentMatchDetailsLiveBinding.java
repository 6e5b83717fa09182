/*
 * Holds the views of the fragment_match_details_live layout: a ConstraintLayout root, two
 * ImageViews, a Button and a SwitchCompat. The inflate overloads create the view tree and pass its
 * root to bind, which looks up all four children by id. bind builds the object only when every
 * child is present, so the non-null fields hold for any instance it returns.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchDetailsLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final Button liveButton;

  @NonNull
  public final ImageView liveTabAudience;

  @NonNull
  public final SwitchCompat toggle;

  public FragmentMatchDetailsLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bell, @NonNull Button liveButton, @NonNull ImageView liveTabAudience,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.bell = bell;
    this.liveButton = liveButton;
    this.liveTabAudience = liveTabAudience;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout parameters during inflation; the root is added afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_details_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bell, live_button, live_tab_audience, toggle; the first that returns null breaks
    // out with id still set to it, skipping the constructor and reaching the error path below.
    missingId: {
      id = R.id.bell;
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.live_button;
      Button liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.live_tab_audience;
      ImageView liveTabAudience = ViewBindings.findChildViewById(rootView, id);
      if (liveTabAudience == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Constructor arguments are positional; bell and liveTabAudience share the ImageView type,
      // so swapping them would still compile but bind the wrong views.
      return new FragmentMatchDetailsLiveBinding((ConstraintLayout) rootView, bell, liveButton,
          liveTabAudience, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
