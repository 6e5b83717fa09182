/*
 * Wraps the include_event_icon_vertical layout, a ConstraintLayout root with an ImageView
 * image_event, as a typed holder. It follows the same inflate-then-bind path as the icon-and-text
 * variant but requires only the image. rootView and rootEventIconVertical are the same
 * ConstraintLayout.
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

public final class IncludeEventIconVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEvent;

  @NonNull
  public final ConstraintLayout rootEventIconVertical;

  public IncludeEventIconVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEvent, @NonNull ConstraintLayout rootEventIconVertical) {
    this.rootView = rootView;
    this.imageEvent = imageEvent;
    this.rootEventIconVertical = rootEventIconVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEventIconVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEventIconVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and then attached by addView, which keeps attachment
    // explicit. When attachToParent is false, the returned root has no parent and the caller must
    // add it.
    View root = inflater.inflate(R.layout.include_event_icon_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEventIconVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_event;
      // Searches under the root for image_event. A missing view takes the break to the error path,
      // and a view of another class fails the ImageView assignment.
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      ConstraintLayout rootEventIconVertical = (ConstraintLayout) rootView;

      return new IncludeEventIconVerticalBinding((ConstraintLayout) rootView, imageEvent,
          rootEventIconVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
