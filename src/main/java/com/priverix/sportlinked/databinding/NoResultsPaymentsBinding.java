/*
 * Wraps the no_results_payments layout, whose root LinearLayout serves both as rootView and as
 * containerNoResultsPayments. Inflation goes through the inflate overloads into bind. bind does no
 * child search, so the only checks are a non-null root and a LinearLayout cast.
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

public final class NoResultsPaymentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerNoResultsPayments;

  public NoResultsPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerNoResultsPayments) {
    this.rootView = rootView;
    this.containerNoResultsPayments = containerNoResultsPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's view and not parent; parent still shapes
    // the layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.no_results_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsPaymentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Same object as the root, just held under a second name; a view of another type makes this
    // cast throw.
    LinearLayout containerNoResultsPayments = (LinearLayout) rootView;

    return new NoResultsPaymentsBinding((LinearLayout) rootView, containerNoResultsPayments);
  }
}
