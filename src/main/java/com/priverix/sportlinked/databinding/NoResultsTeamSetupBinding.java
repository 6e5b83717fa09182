/*
 * Inflates or wraps the no_results_team_setup layout, whose root LinearLayout is exposed both as
 * rootView and as noResultsContainer. inflate creates the views and passes them to bind, which
 * checks the root for null and casts it before building the holder.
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

public final class NoResultsTeamSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; no child lookup is made for it.
   */
  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsTeamSetupBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsTeamSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTeamSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_team_setup, parent, false);
    // With attachToParent true, a null parent makes addView throw. With false, the returned root
    // stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTeamSetupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsTeamSetupBinding((LinearLayout) rootView, noResultsContainer);
  }
}
