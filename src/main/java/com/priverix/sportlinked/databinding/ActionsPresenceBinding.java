/*
 * Binds the actions_presence layout, which has three parallel groups under a LinearLayout root:
 * absent, present and reserve. Each group is a FrameLayout plus an image ImageView and a lock
 * ImageView. The inflate overloads end in bind, which finds all nine views in a fixed order and
 * passes them to the constructor, and the instance keeps them as final fields.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsPresenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout absent;

  @NonNull
  public final ImageView absentImage;

  @NonNull
  public final ImageView absentLock;

  @NonNull
  public final FrameLayout present;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final ImageView presentLock;

  @NonNull
  public final FrameLayout reserve;

  @NonNull
  public final ImageView reserveImage;

  @NonNull
  public final ImageView reserveLock;

  /**
   * The argument order mirrors the field order, and bind passes the views by position, so swapping
   * two ImageView parameters would still compile but wire up the wrong views.
   */
  public ActionsPresenceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout absent,
      @NonNull ImageView absentImage, @NonNull ImageView absentLock, @NonNull FrameLayout present,
      @NonNull ImageView presentImage, @NonNull ImageView presentLock, @NonNull FrameLayout reserve,
      @NonNull ImageView reserveImage, @NonNull ImageView reserveLock) {
    this.rootView = rootView;
    this.absent = absent;
    this.absentImage = absentImage;
    this.absentLock = absentLock;
    this.present = present;
    this.presentImage = presentImage;
    this.presentLock = presentLock;
    this.reserve = reserve;
    this.reserveImage = reserveImage;
    this.reserveLock = reserveLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsPresenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actions_presence, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here raises
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsPresenceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      // Lookups go group by group, absent then present then reserve, with each FrameLayout before
      // its image and lock. That order decides which id the exception reports when several views
      // are missing.
      id = R.id.absent;
      FrameLayout absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.absent_image;
      ImageView absentImage = ViewBindings.findChildViewById(rootView, id);
      if (absentImage == null) {
        break missingId;
      }

      id = R.id.absent_lock;
      ImageView absentLock = ViewBindings.findChildViewById(rootView, id);
      if (absentLock == null) {
        break missingId;
      }

      id = R.id.present;
      FrameLayout present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.present_image;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.present_lock;
      ImageView presentLock = ViewBindings.findChildViewById(rootView, id);
      if (presentLock == null) {
        break missingId;
      }

      id = R.id.reserve;
      FrameLayout reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.reserve_image;
      ImageView reserveImage = ViewBindings.findChildViewById(rootView, id);
      if (reserveImage == null) {
        break missingId;
      }

      id = R.id.reserve_lock;
      ImageView reserveLock = ViewBindings.findChildViewById(rootView, id);
      if (reserveLock == null) {
        break missingId;
      }

      return new ActionsPresenceBinding((LinearLayout) rootView, absent, absentImage, absentLock,
          present, presentImage, presentLock, reserve, reserveImage, reserveLock);
    }
    // Example: if present_image and reserve_lock are both missing, the break at present_image
    // fires first, so id holds R.id.present_image and the message names it; reserve_lock is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
