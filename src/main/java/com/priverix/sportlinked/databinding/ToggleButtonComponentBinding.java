/*
 * Binds the toggle_button_component layout: a container frame, an image, a text label and an
 * included badge layout that gets its own binding object. inflate adds the views to the caller's
 * parent and bind runs on that parent, so the root is the parent. bind checks the four IDs in
 * order and throws on the first one that is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ToggleButtonComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameToggleContainer;

  @NonNull
  public final ImageView imageviewToggleButton;

  /**
   * Holds a nested binding for the included badge rather than the raw view, and the badge's child
   * views are reached through it.
   */
  @NonNull
  public final IncludeBadgeTextLargeBinding includeTextBadgeCount;

  @NonNull
  public final TextView textToggleButton;

  public ToggleButtonComponentBinding(@NonNull View rootView,
      @NonNull FrameLayout frameToggleContainer, @NonNull ImageView imageviewToggleButton,
      @NonNull IncludeBadgeTextLargeBinding includeTextBadgeCount,
      @NonNull TextView textToggleButton) {
    this.rootView = rootView;
    this.frameToggleContainer = frameToggleContainer;
    this.imageviewToggleButton = imageviewToggleButton;
    this.includeTextBadgeCount = includeTextBadgeCount;
    this.textToggleButton = textToggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toggle_button_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleButtonComponentBinding bind(@NonNull View rootView) {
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
      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // the nested binding built on the next line.
      View includeTextBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (includeTextBadgeCount == null) {
        break missingId;
      }
      // The nested bind runs before text_toggle_button is looked up. If the text view is missing,
      // this work is done and then discarded when the exception is thrown.
      IncludeBadgeTextLargeBinding binding_includeTextBadgeCount = IncludeBadgeTextLargeBinding.bind(includeTextBadgeCount);

      id = R.id.text_toggle_button;
      TextView textToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (textToggleButton == null) {
        break missingId;
      }

      return new ToggleButtonComponentBinding(rootView, frameToggleContainer, imageviewToggleButton,
          binding_includeTextBadgeCount, textToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
