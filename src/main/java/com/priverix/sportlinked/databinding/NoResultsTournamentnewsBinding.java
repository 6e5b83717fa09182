/*
 * Inflates or wraps the no_results_tournamentnews layout and returns a holder in which rootView
 * and noResultsContainer are the same LinearLayout. Callers either inflate a fresh tree,
 * optionally added to a parent, or pass an existing view to bind.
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

public final class NoResultsTournamentnewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Aliases the root, so changing its visibility or children through this field also changes
   * rootView.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsTournamentnewsBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsTournamentnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTournamentnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The third argument stays false, so addView
    // below is the one place where attaching happens.
    View root = inflater.inflate(R.layout.no_results_tournamentnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTournamentnewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsTournamentnewsBinding((LinearLayout) rootView, noResultsContainer);
  }
}
