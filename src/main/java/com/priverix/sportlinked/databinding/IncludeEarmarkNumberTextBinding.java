/*
 * Wraps the include_earmark_number_text layout, whose root is a lone TextView, so rootView and
 * textEarmarkNumber refer to the same object. IncludeEarmarkNumberBinding.bind calls bind here on
 * its nested view. inflate serves callers that want the layout on its own.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class IncludeEarmarkNumberTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textEarmarkNumber;

  public IncludeEarmarkNumberTextBinding(@NonNull TextView rootView,
      @NonNull TextView textEarmarkNumber) {
    this.rootView = rootView;
    this.textEarmarkNumber = textEarmarkNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEarmarkNumberTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEarmarkNumberTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so parent only supplies layout parameters. The
    // explicit addView attaches the view, so it is never added twice.
    View root = inflater.inflate(R.layout.include_earmark_number_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEarmarkNumberTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast without a lookup, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView textEarmarkNumber = (TextView) rootView;

    return new IncludeEarmarkNumberTextBinding((TextView) rootView, textEarmarkNumber);
  }
}
