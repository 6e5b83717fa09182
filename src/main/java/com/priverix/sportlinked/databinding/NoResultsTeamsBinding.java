/*
 * Turns the no_results_teams layout into a holder whose two LinearLayout fields point at the same
 * root view. Both inflate overloads funnel into bind. The one-argument form inflates with no
 * parent and never attaches.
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

public final class NoResultsTeamsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsTeamsBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to take layout params from, so the root's own layout
    // width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTeamsBinding bind(@NonNull View rootView) {
    // Checks the annotated parameter at run time, so a null fails here with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsTeamsBinding((LinearLayout) rootView, noResultsContainer);
  }
}
