/*
 * Binds the fragment_live layout, a FrameLayout root whose away, home and console LinearLayouts
 * may or may not be present, next to a required background view. bind looks up each id, keeps null
 * for missing optional views, and throws only when the background view is missing. Callers must
 * null-check awayFragment, console and homeFragment before use.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentLiveBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Null when the bound layout has no away_fragment view.
   */
  @Nullable
  public final LinearLayout awayFragment;

  @NonNull
  public final View backgroundImage;

  @Nullable
  public final LinearLayout console;

  @NonNull
  public final FrameLayout contentFrame;

  @Nullable
  public final LinearLayout homeFragment;

  public FragmentLiveBinding(@NonNull FrameLayout rootView, @Nullable LinearLayout awayFragment,
      @NonNull View backgroundImage, @Nullable LinearLayout console,
      @NonNull FrameLayout contentFrame, @Nullable LinearLayout homeFragment) {
    this.rootView = rootView;
    this.awayFragment = awayFragment;
    this.backgroundImage = backgroundImage;
    this.console = console;
    this.contentFrame = contentFrame;
    this.homeFragment = homeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Only the background image is required; the other child views may be absent.
    int id;
    missingId: {
      // No null check follows, so a missing away_fragment leaves this null instead of ending the
      // block.
      id = R.id.away_fragment;
      LinearLayout awayFragment = ViewBindings.findChildViewById(rootView, id);

      id = R.id.background_image;
      View backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.console;
      LinearLayout console = ViewBindings.findChildViewById(rootView, id);

      // The root itself serves as contentFrame, so contentFrame and rootView are the same object.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.home_fragment;
      LinearLayout homeFragment = ViewBindings.findChildViewById(rootView, id);

      return new FragmentLiveBinding((FrameLayout) rootView, awayFragment, backgroundImage, console,
          contentFrame, homeFragment);
    }
    // The only break comes right after id is set to R.id.background_image, and the optional
    // lookups before it never break. The message here therefore always names background_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
