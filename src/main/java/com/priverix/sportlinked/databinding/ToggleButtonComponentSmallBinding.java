/*
 * Binds the toggle_button_component_small layout (a frame, an image and an included badge) inside
 * the caller's parent. It looks up the same frame, image and badge IDs as the larger toggle button
 * but has no text label. Its badge is bound through IncludeBadgeTextBinding rather than the large
 * variant. inflate adds the views to the parent and binds from it, and bind throws on the first of
 * the three IDs it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ToggleButtonComponentSmallBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameToggleContainer;

  @NonNull
  public final ImageView imageviewToggleButton;

  @NonNull
  public final IncludeBadgeTextBinding includeTextBadgeCount;

  public ToggleButtonComponentSmallBinding(@NonNull View rootView,
      @NonNull FrameLayout frameToggleContainer, @NonNull ImageView imageviewToggleButton,
      @NonNull IncludeBadgeTextBinding includeTextBadgeCount) {
    this.rootView = rootView;
    this.frameToggleContainer = frameToggleContainer;
    this.imageviewToggleButton = imageviewToggleButton;
    this.includeTextBadgeCount = includeTextBadgeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonComponentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toggle_button_component_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleButtonComponentSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_toggle_container;
      FrameLayout frameToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameToggleContainer == null) {
        break missingId;
      }

      id = R.id.imageview_toggle_button;
      ImageView imageviewToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (imageviewToggleButton == null) {
        break missingId;
      }

      id = R.id.include_text_badge_count;
      // Looked up as a plain View. The badge's typed views come from the nested binding made on
      // the next step.
      View includeTextBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (includeTextBadgeCount == null) {
        break missingId;
      }
      IncludeBadgeTextBinding binding_includeTextBadgeCount = IncludeBadgeTextBinding.bind(includeTextBadgeCount);

      // The badge is the last lookup, so reaching this point means all three IDs were found. The
      // root is kept as the parent view, with no cast.
      return new ToggleButtonComponentSmallBinding(rootView, frameToggleContainer,
          imageviewToggleButton, binding_includeTextBadgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
