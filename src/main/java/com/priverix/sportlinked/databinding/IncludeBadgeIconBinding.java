/*
 * Wraps the include_badge_icon layout, whose root is a single CircleImageView exposed both as
 * rootView and as imageBadgeIcon. No children are looked up, so bind only null-checks and casts
 * the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class IncludeBadgeIconBinding implements ViewBinding {
  @NonNull
  public final CircleImageView rootView;

  @NonNull
  public final CircleImageView imageBadgeIcon;

  public IncludeBadgeIconBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imageBadgeIcon) {
    this.rootView = rootView;
    this.imageBadgeIcon = imageBadgeIcon;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_badge_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBadgeIconBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the cast below and yield
    // a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CircleImageView; both fields receive the same
    // object.
    CircleImageView imageBadgeIcon = (CircleImageView) rootView;

    return new IncludeBadgeIconBinding((CircleImageView) rootView, imageBadgeIcon);
  }
}
