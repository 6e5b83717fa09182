/*
 * Binds group_separator, whose root view is itself the separator. There are no child lookups, so
 * bind cannot fail because an id is missing.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class GroupSeparatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final View separator;

  public GroupSeparatorBinding(@NonNull View rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSeparatorBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard: a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the separator, with no cast, so any View type is accepted.
    View _separator = rootView;

    return new GroupSeparatorBinding(rootView, _separator);
  }
}
