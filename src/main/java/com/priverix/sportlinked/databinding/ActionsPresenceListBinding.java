/*
 * Binds the actions_presence_list layout: a LinearLayout root with three ImageViews found by
 * R.id.absent_image, R.id.present_image and R.id.reserve_image. These are the same id constants
 * that ActionsPresenceBinding uses for its image views, but this binding has no FrameLayouts or
 * lock views. The inflate overloads hand off to bind, which checks each id in turn and returns a
 * binding only when all three exist.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsPresenceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView absentImage;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final ImageView reserveImage;

  public ActionsPresenceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView absentImage, @NonNull ImageView presentImage,
      @NonNull ImageView reserveImage) {
    this.rootView = rootView;
    this.absentImage = absentImage;
    this.presentImage = presentImage;
    this.reserveImage = reserveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsPresenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsPresenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then attached by hand below when
    // requested, so bind always gets the root view itself whatever the flag is.
    View root = inflater.inflate(R.layout.actions_presence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsPresenceListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.absent_image;
      ImageView absentImage = ViewBindings.findChildViewById(rootView, id);
      if (absentImage == null) {
        break missingId;
      }

      id = R.id.present_image;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.reserve_image;
      ImageView reserveImage = ViewBindings.findChildViewById(rootView, id);
      if (reserveImage == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must also be a
      // LinearLayout for the cast to succeed.
      return new ActionsPresenceListBinding((LinearLayout) rootView, absentImage, presentImage,
          reserveImage);
    }
    // Example: a layout without reserve_image passes the first two checks and breaks with id equal
    // to R.id.reserve_image, so the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
