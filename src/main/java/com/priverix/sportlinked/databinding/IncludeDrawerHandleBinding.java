/*
 * Binds R.layout.include_drawer_handle, whose root is a single ImageView exposed both as the root
 * and as imageHandle. The inflate overloads inflate it detached, optionally attach it to a parent,
 * and delegate to bind, which null-checks and casts the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class IncludeDrawerHandleBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same instance as rootView, since both come from the one cast in bind.
   */
  @NonNull
  public final ImageView imageHandle;

  public IncludeDrawerHandleBinding(@NonNull ImageView rootView, @NonNull ImageView imageHandle) {
    this.rootView = rootView;
    this.imageHandle = imageHandle;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDrawerHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDrawerHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ImageView rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_drawer_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDrawerHandleBinding bind(@NonNull View rootView) {
    // A null root fails with a message naming the parameter; a root of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageHandle = (ImageView) rootView;

    return new IncludeDrawerHandleBinding((ImageView) rootView, imageHandle);
  }
}
