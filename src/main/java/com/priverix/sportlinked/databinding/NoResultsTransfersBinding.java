/*
 * Inflates or wraps the no_results_transfers layout, storing its root LinearLayout both as
 * rootView and as noResultsContainer. inflate creates and optionally attaches the tree, then bind
 * checks the root for null and casts it.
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

public final class NoResultsTransfersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same reference as rootView, not a looked-up child.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsTransfersBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here still lets the parent supply layout params for the root, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.no_results_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTransfersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a LinearLayout.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsTransfersBinding((LinearLayout) rootView, noResultsContainer);
  }
}
