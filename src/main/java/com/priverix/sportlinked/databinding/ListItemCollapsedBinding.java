/*
 * Wraps a layout that is just a single view of any type; the holder keeps that view as its root.
 * inflate creates it and bind checks it for null, then stores it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

/**
 * No children are looked up, so any view at all can be bound.
 */
public final class ListItemCollapsedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ListItemCollapsedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the optional addView below does that.
    View root = inflater.inflate(R.layout.list_item_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollapsedBinding bind(@NonNull View rootView) {
    // The only check; a non-null view of any class is accepted, because it is stored as a plain
    // View with no cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCollapsedBinding(rootView);
  }
}
