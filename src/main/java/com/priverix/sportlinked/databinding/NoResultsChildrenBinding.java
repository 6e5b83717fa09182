/*
 * Binds the no_results_children layout by casting its root to LinearLayout and storing that one
 * object as both rootView and noResultsContainer; no child views are looked up. Both inflate
 * overloads end in bind, the shorter one passing a null parent and no attachment.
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

public final class NoResultsChildrenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same reference as rootView, set from the one cast in bind.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResultsContainer) {
    this.rootView = rootView;
    this.noResultsContainer = noResultsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the layout root; addView then attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.no_results_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsChildrenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsChildrenBinding((LinearLayout) rootView, noResultsContainer);
  }
}
