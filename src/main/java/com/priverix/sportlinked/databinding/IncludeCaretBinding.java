/*
 * Binds R.layout.include_caret, whose root is a single ImageView exposed both as the root and as
 * imageCaret. The inflate overloads inflate it detached, optionally add it to a parent, and
 * delegate to bind, which null-checks and casts the root.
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

public final class IncludeCaretBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * Same instance as rootView, since bind casts the one root for both.
   */
  @NonNull
  public final ImageView imageCaret;

  public IncludeCaretBinding(@NonNull ImageView rootView, @NonNull ImageView imageCaret) {
    this.rootView = rootView;
    this.imageCaret = imageCaret;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCaretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCaretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the ImageView itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_caret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCaretBinding bind(@NonNull View rootView) {
    // A null root fails with a message naming the parameter; a root that is not an ImageView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageCaret = (ImageView) rootView;

    return new IncludeCaretBinding((ImageView) rootView, imageCaret);
  }
}
