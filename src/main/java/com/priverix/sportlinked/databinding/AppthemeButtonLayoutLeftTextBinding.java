/*
 * Binds the left-text button layout, whose ConstraintLayout root contains an image view and a text
 * view. inflate creates the view tree and hands it to bind. bind resolves buttonImageView, then
 * buttonTextView, and stops at the first one absent, reporting its id in a NullPointerException.
 * The layoutButton field is the root cast a second time, not a child.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class AppthemeButtonLayoutLeftTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonImageView;

  @NonNull
  public final TextView buttonTextView;

  /**
   * Identical reference to rootView; bind fills both from the same cast.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  public AppthemeButtonLayoutLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonImageView, @NonNull TextView buttonTextView,
      @NonNull ConstraintLayout layoutButton) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
    this.buttonTextView = buttonTextView;
    this.layoutButton = layoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, because attachToRoot is false; with
    // attachToParent true, addView below runs and the parent cannot be null.
    View root = inflater.inflate(R.layout.apptheme_button_layout_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming exactly the view that was
      // not found.
      id = R.id.buttonImageView;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      // This cast happens after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout layoutButton = (ConstraintLayout) rootView;

      return new AppthemeButtonLayoutLeftTextBinding((ConstraintLayout) rootView, buttonImageView,
          buttonTextView, layoutButton);
    }
    // Only reached via break. For example, a tree lacking buttonTextView but having
    // buttonImageView produces a message with the buttonTextView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
