/*
 * Binds the two text buttons of the toggle_bar_component layout, which is inflated straight into a
 * caller's container rather than as a standalone view. inflate adds the layout's views to the
 * given parent and then binds the parent itself, so getRoot returns that parent and not a new
 * view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ToggleBarComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView toggleBarButtonLeft;

  @NonNull
  public final TextView toggleBarButtonRight;

  public ToggleBarComponentBinding(@NonNull View rootView,
      @NonNull TextView toggleBarButtonLeft, @NonNull TextView toggleBarButtonRight) {
    this.rootView = rootView;
    this.toggleBarButtonLeft = toggleBarButtonLeft;
    this.toggleBarButtonRight = toggleBarButtonRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to it, which is why
    // bind searches from parent.
    inflater.inflate(R.layout.toggle_bar_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleBarComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both buttons are missing, only toggle_bar_button_left is reported, because it is looked
      // up first.
      id = R.id.toggle_bar_button_left;
      TextView toggleBarButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleBarButtonLeft == null) {
        break missingId;
      }

      id = R.id.toggle_bar_button_right;
      TextView toggleBarButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleBarButtonRight == null) {
        break missingId;
      }

      return new ToggleBarComponentBinding(rootView, toggleBarButtonLeft, toggleBarButtonRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
