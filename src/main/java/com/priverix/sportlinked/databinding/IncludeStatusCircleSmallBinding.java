/*
 * Binds include_status_circle_small, exposing a root LinearLayout and three ImageView children
 * named absent, present and reserve. Its fields and lookups match IncludeStatusCircleBinding, but
 * it inflates its own layout resource, so each binding must be built from its own layout. inflate
 * builds the tree and calls bind, which returns a binding only when all three IDs resolve.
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

public final class IncludeStatusCircleSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView absent;

  @NonNull
  public final ImageView present;

  @NonNull
  public final ImageView reserve;

  public IncludeStatusCircleSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView absent, @NonNull ImageView present, @NonNull ImageView reserve) {
    this.rootView = rootView;
    this.absent = absent;
    this.present = present;
    this.reserve = reserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusCircleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusCircleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from IncludeStatusCircleBinding. bind searches the same
    // R.id.absent, R.id.present and R.id.reserve constants, so this layout must declare all three.
    View root = inflater.inflate(R.layout.include_status_circle_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusCircleSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.absent;
      ImageView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      // Searched last. Reaching the return below means absent, present and reserve were each found
      // under rootView.
      id = R.id.reserve;
      ImageView reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      return new IncludeStatusCircleSmallBinding((LinearLayout) rootView, absent, present, reserve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
