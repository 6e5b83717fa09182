/*
 * Inflates or wraps the no_results_statistics_section layout and exposes its root LinearLayout
 * under two fields. Both inflate overloads end in bind, which rejects a null root and casts it
 * before building a holder that only stores view references.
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

public final class NoResultsStatisticsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout noResults;

  public NoResultsStatisticsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResults) {
    this.rootView = rootView;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsStatisticsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsStatisticsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.no_results_statistics_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsStatisticsSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout noResults = (LinearLayout) rootView;

    return new NoResultsStatisticsSectionBinding((LinearLayout) rootView, noResults);
  }
}
