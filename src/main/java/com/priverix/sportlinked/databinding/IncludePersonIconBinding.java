/*
 * Binds a layout made of a single CircleImageViewNoBorder, so rootView and imagePersonIcon are
 * that same view. bind does no child lookups; it only checks the view for null and casts it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class IncludePersonIconBinding implements ViewBinding {
  @NonNull
  public final CircleImageViewNoBorder rootView;

  @NonNull
  public final CircleImageViewNoBorder imagePersonIcon;

  public IncludePersonIconBinding(@NonNull CircleImageViewNoBorder rootView,
      @NonNull CircleImageViewNoBorder imagePersonIcon) {
    this.rootView = rootView;
    this.imagePersonIcon = imagePersonIcon;
  }

  @Override
  @NonNull
  public CircleImageViewNoBorder getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePersonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching turned off and attached by addView when requested, so root is the
    // icon view and not the parent.
    View root = inflater.inflate(R.layout.include_person_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePersonIconBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id message. The only failures are this null check
    // and a ClassCastException at the cast when the root has another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleImageViewNoBorder imagePersonIcon = (CircleImageViewNoBorder) rootView;

    return new IncludePersonIconBinding((CircleImageViewNoBorder) rootView, imagePersonIcon);
  }
}
