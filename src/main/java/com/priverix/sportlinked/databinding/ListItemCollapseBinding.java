/*
 * Wraps a layout whose only element is a LinearLayout root; the holder exposes just that root.
 * inflate creates it and bind checks it for null and casts it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class ListItemCollapseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * No child fields: the root is the whole layout as this holder sees it.
   */
  public ListItemCollapseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.list_item_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollapseBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only failure path besides the cast below, and
    // the message gives the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a LinearLayout.
    return new ListItemCollapseBinding((LinearLayout) rootView);
  }
}
