/*
 * Wraps the no_results_staff_section layout and keeps only its root LinearLayout. The
 * parameterless-parent inflate delegates to the full overload, which inflates, attaches if asked,
 * and calls bind to null-check and cast the root.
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

public final class NoResultsStaffSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoResultsStaffSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsStaffSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsStaffSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.no_results_staff_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsStaffSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Without child lookups, any LinearLayout root binds successfully.
    return new NoResultsStaffSectionBinding((LinearLayout) rootView);
  }
}
