/*
 * Wraps the include_earmark_number layout, a FrameLayout root that contains a nested include
 * wrapped by IncludeEarmarkNumberTextBinding. bind finds the included view by
 * include_earmark_number_text_view and delegates to IncludeEarmarkNumberTextBinding.bind to wrap
 * it. It then builds this holder around both. inflate only creates the layout and calls bind.
 * rootView and rootEarmarkNumber are the same FrameLayout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeEarmarkNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncludeEarmarkNumberTextBinding includeEarmarkNumberTextView;

  @NonNull
  public final FrameLayout rootEarmarkNumber;

  public IncludeEarmarkNumberBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeEarmarkNumberTextBinding includeEarmarkNumberTextView,
      @NonNull FrameLayout rootEarmarkNumber) {
    this.rootView = rootView;
    this.includeEarmarkNumberTextView = includeEarmarkNumberTextView;
    this.rootEarmarkNumber = rootEarmarkNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEarmarkNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEarmarkNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_earmark_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEarmarkNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_earmark_number_text_view;
      // The included view is looked up as a plain View because the nested binding does its own
      // casting. A null result jumps to the error path.
      View includeEarmarkNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeEarmarkNumberTextView == null) {
        break missingId;
      }
      // The nested bind casts the found view to TextView, so the included layout's root must be a
      // TextView or this throws ClassCastException.
      IncludeEarmarkNumberTextBinding binding_includeEarmarkNumberTextView = IncludeEarmarkNumberTextBinding.bind(includeEarmarkNumberTextView);

      FrameLayout rootEarmarkNumber = (FrameLayout) rootView;

      return new IncludeEarmarkNumberBinding((FrameLayout) rootView, binding_includeEarmarkNumberTextView, rootEarmarkNumber);
    }
    // id still holds include_earmark_number_text_view here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
