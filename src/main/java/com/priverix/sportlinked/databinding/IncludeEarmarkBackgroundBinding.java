/*
 * Wraps the include_earmark_background layout, whose root is a single ImageView, in a typed holder
 * so callers reach it through a field instead of a lookup. inflate creates the layout and hands
 * its root to bind, and bind can also wrap a view that was already inflated. In both cases
 * rootView and imageEarmarkBackground end up as the same object.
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

public final class IncludeEarmarkBackgroundBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageEarmarkBackground;

  public IncludeEarmarkBackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageEarmarkBackground) {
    this.rootView = rootView;
    this.imageEarmarkBackground = imageEarmarkBackground;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEarmarkBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEarmarkBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout parameters. The
    // explicit addView below does the attaching, so the view is added at most once.
    View root = inflater.inflate(R.layout.include_earmark_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEarmarkBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the root is cast directly, so a view that is not an ImageView
    // fails with ClassCastException.
    ImageView imageEarmarkBackground = (ImageView) rootView;

    return new IncludeEarmarkBackgroundBinding((ImageView) rootView, imageEarmarkBackground);
  }
}
