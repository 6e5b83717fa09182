/*
 * Wraps the no_results_program layout, whose root LinearLayout is exposed both as rootView and as
 * noResultsContainer. The inflate overloads inflate the layout, optionally attach it, and hand it
 * to bind. bind looks up no children, so it succeeds for any non-null LinearLayout root.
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

public final class NoResultsProgramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsProgramBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is the layout view, not parent; the later addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_results_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsProgramBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The container and the root are one view, so a root that is not a LinearLayout throws here.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsProgramBinding((LinearLayout) rootView, noResultsContainer);
  }
}
