/*
 * Wraps the no_results_players_section layout and keeps only its root LinearLayout. inflate with
 * no parent delegates to the three-argument form, which inflates, optionally attaches, then calls
 * bind to null-check and cast the root.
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

public final class NoResultsPlayersSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoResultsPlayersSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsPlayersSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsPlayersSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root; parent only lends layout params,
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.no_results_players_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsPlayersSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no child references, so the cast to LinearLayout is the only requirement beyond
    // non-null.
    return new NoResultsPlayersSectionBinding((LinearLayout) rootView);
  }
}
