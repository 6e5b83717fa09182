/*
 * Binds the no_results_matchevents_section layout to a single field, its LinearLayout root, so
 * getRoot is the only view the binding offers. Creation goes through bind, either directly or via
 * inflate, which inflates detached and attaches to parent on request.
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

public final class NoResultsMatcheventsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoResultsMatcheventsSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsMatcheventsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsMatcheventsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root and not parent; bind casts exactly
    // that view.
    View root = inflater.inflate(R.layout.no_results_matchevents_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsMatcheventsSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new NoResultsMatcheventsSectionBinding((LinearLayout) rootView);
  }
}
