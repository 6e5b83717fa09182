/*
 * Wraps the no_results_officials_section layout and keeps only its root LinearLayout. The
 * one-argument inflate passes a null parent and no attach, the three-argument form inflates and
 * can attach, and both finish in bind, which checks the root for null and casts it.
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

public final class NoResultsOfficialsSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoResultsOfficialsSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsOfficialsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsOfficialsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; the manual addView only runs
    // when attachToParent is true, and a null parent in that case fails there.
    View root = inflater.inflate(R.layout.no_results_officials_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsOfficialsSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child views are looked up, so any LinearLayout root binds.
    return new NoResultsOfficialsSectionBinding((LinearLayout) rootView);
  }
}
