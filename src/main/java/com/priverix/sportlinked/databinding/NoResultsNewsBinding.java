/*
 * Wraps the no_results_news layout, whose root LinearLayout is held twice: as rootView and as
 * noResultsContainer. Both inflate overloads lead into bind, and callers can also call bind on a
 * view they already have. bind looks up no children, so it needs only a non-null root that is a
 * LinearLayout.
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

public final class NoResultsNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsNewsBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout's own root rather than
    // parent, while parent still supplies layout params; with attachToParent true, parent must not
    // be null or addView fails.
    View root = inflater.inflate(R.layout.no_results_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The container is the root itself, so this cast throws ClassCastException when the view is
    // not a LinearLayout.
    LinearLayout noResultsContainer = (LinearLayout) rootView;

    return new NoResultsNewsBinding((LinearLayout) rootView, noResultsContainer);
  }
}
