/*
 * Binds R.layout.include_container_task_icon, a ConstraintLayout root holding one required task
 * icon ImageView. The inflate overloads create the tree detached, optionally attach it, and call
 * bind, which finds the icon by ID, reuses the root as the container field, and throws if the icon
 * is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeContainerTaskIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTaskIcon;

  /**
   * Same instance as rootView, since bind passes the one root cast for both.
   */
  @NonNull
  public final ConstraintLayout rootContainerTaskIcon;

  public IncludeContainerTaskIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTaskIcon,
      @NonNull ConstraintLayout rootContainerTaskIcon) {
    this.rootView = rootView;
    this.imageTaskIcon = imageTaskIcon;
    this.rootContainerTaskIcon = rootContainerTaskIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContainerTaskIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContainerTaskIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the ConstraintLayout root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_container_task_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContainerTaskIconBinding bind(@NonNull View rootView) {
    int id;
    // Only the icon is looked up by ID, so id at the break is always R.id.image_task_icon.
    missingId: {
      id = R.id.image_task_icon;
      // A view with this ID but not an ImageView throws ClassCastException here instead of the
      // missing-ID error.
      ImageView imageTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      ConstraintLayout rootContainerTaskIcon = (ConstraintLayout) rootView;

      return new IncludeContainerTaskIconBinding((ConstraintLayout) rootView, imageTaskIcon,
          rootContainerTaskIcon);
    }
    // The message ends with the full resource name of the icon ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
