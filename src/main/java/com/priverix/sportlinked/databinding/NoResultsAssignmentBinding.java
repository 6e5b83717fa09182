/*
 * Binds the no_results_assignment layout, whose only bound view is its LinearLayout root, exposed
 * as both rootView and noResultsContainer. The inflate overloads inflate the layout detached,
 * optionally add it to parent and then call bind, which performs no child lookups.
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

public final class NoResultsAssignmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsAssignmentBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, so bind always
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.no_results_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsAssignmentBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only guard is this explicit null test; a root that is not a
    // LinearLayout fails later at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsAssignmentBinding((LinearLayout) rootView, noResultsContainer);
  }
}
