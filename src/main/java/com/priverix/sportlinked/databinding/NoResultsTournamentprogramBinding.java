/*
 * Builds a view holder for the no_results_tournamentprogram layout, whose root LinearLayout
 * doubles as noResultsContainer. bind is the shared end point: inflate calls it after creating and
 * optionally attaching the tree, and callers can also use it to wrap a tree inflated elsewhere.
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

public final class NoResultsTournamentprogramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * No separate child: bind stores the root itself here.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsTournamentprogramBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsTournamentprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTournamentprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_tournamentprogram, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTournamentprogramBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Fails fast with the name rootView. Without this check, a null root would pass through both
      // casts and the holder would hold nulls.
      throw new NullPointerException("rootView");
    }

    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsTournamentprogramBinding((LinearLayout) rootView, noResultsContainer);
  }
}
