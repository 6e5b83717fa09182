/*
 * Wraps the view tree inflated from R.layout.include_badge_icon_text_horizontal and holds typed
 * references to its round image, its text and its root LinearLayout. Callers either use an inflate
 * overload or hand an existing root to bind. Both paths end in bind, which looks up each required
 * child by ID and throws if one is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class IncludeBadgeIconTextHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageViewNoBorder imageBadgeHorizontal;

  @NonNull
  public final LinearLayout rootBadgeHorizontal;

  @NonNull
  public final TextView textBadgeHorizontal;

  public IncludeBadgeIconTextHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageViewNoBorder imageBadgeHorizontal,
      @NonNull LinearLayout rootBadgeHorizontal, @NonNull TextView textBadgeHorizontal) {
    this.rootView = rootView;
    this.imageBadgeHorizontal = imageBadgeHorizontal;
    this.rootBadgeHorizontal = rootBadgeHorizontal;
    this.textBadgeHorizontal = textBadgeHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBadgeIconTextHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBadgeIconTextHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so bind receives the layout's
    // own root rather than the parent. A non-null parent still supplies LayoutParams, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_badge_icon_text_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBadgeIconTextHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first child not
    // found, and the lookups after it never run.
    missingId: {
      id = R.id.image_badge_horizontal;
      CircleImageViewNoBorder imageBadgeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHorizontal == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout rootBadgeHorizontal = (LinearLayout) rootView;

      id = R.id.text_badge_horizontal;
      TextView textBadgeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeHorizontal == null) {
        break missingId;
      }

      return new IncludeBadgeIconTextHorizontalBinding((LinearLayout) rootView, imageBadgeHorizontal,
          rootBadgeHorizontal, textBadgeHorizontal);
    }
    // getResourceName returns the full package:id/entry name, so a missing text child gives a
    // message ending in id/text_badge_horizontal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
