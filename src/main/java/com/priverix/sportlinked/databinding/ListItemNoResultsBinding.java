/*
 * Binds the list_item_no_results layout, which exposes no child views, so the binding only wraps
 * the root. bind does no id lookups and cannot report a missing view; it checks only the root
 * argument.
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

public final class ListItemNoResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListItemNoResultsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoResultsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled rootView before the cast; a null
    // root is rejected here despite the NonNull marker.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated root is a LinearLayout.
    return new ListItemNoResultsBinding((LinearLayout) rootView);
  }
}
