/*
 * Wraps the no_results_sponsors layout, whose root LinearLayout is exposed both as rootView and as
 * noResultsContainer. The inflate overloads inflate, optionally attach, and defer to bind. bind
 * looks up no children, so a non-null LinearLayout root is its only requirement.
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

public final class NoResultsSponsorsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsSponsorsBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout itself; parent supplies layout params
    // and must be non-null for the attach below.
    View root = inflater.inflate(R.layout.no_results_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsSponsorsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields receive this one view, so a root of another type fails with ClassCastException.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsSponsorsBinding((LinearLayout) rootView, noResultsContainer);
  }
}
