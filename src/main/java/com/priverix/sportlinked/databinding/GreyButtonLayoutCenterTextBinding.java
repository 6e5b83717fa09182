/*
 * Binds grey_button_layout_center_text, a ConstraintLayout holding an image view and a text view.
 * It is reused wherever that layout is included, for example as buttonClose in the share overlay
 * binding. bind requires buttonImageView and buttonTextView under the root and uses the root
 * itself as layoutButton, so rootView and layoutButton are one object.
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

public final class GreyButtonLayoutCenterTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonImageView;

  @NonNull
  public final TextView buttonTextView;

  /**
   * Not found by id: it is the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  public GreyButtonLayoutCenterTextBinding(@NonNull ConstraintLayout rootView,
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
  public static GreyButtonLayoutCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyButtonLayoutCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root with addView afterwards and requires a non-null parent;
    // false leaves placement to the caller.
    View root = inflater.inflate(R.layout.grey_button_layout_center_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyButtonLayoutCenterTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // When bind is called on an included view, a missing id here is reported by this layout's
    // name, such as buttonTextView, rather than by the include's id. For example, a share overlay
    // whose close button lacks its text view fails with a message ending in :id/buttonTextView.
    missingId: {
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

      // The cast throws ClassCastException when the view passed in, such as an include's root
      // found by another binding, is not a ConstraintLayout.
      ConstraintLayout layoutButton = (ConstraintLayout) rootView;

      return new GreyButtonLayoutCenterTextBinding((ConstraintLayout) rootView, buttonImageView,
          buttonTextView, layoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
