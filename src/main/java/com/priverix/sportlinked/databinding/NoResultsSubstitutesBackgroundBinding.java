/*
 * Inflates or wraps the no_results_substitutes_background layout and keeps only its root. The root
 * is typed as a plain View, so no cast is made and any root type is accepted. Both inflate
 * overloads end in bind, which rejects a null root and wraps it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class NoResultsSubstitutesBackgroundBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public NoResultsSubstitutesBackgroundBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsSubstitutesBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsSubstitutesBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent. addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.no_results_substitutes_background, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsSubstitutesBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoResultsSubstitutesBackgroundBinding(rootView);
  }
}
