/*
 * Binds the include_spinner_filter layout, exposing the root ConstraintLayout, a
 * SameSelectionSpinner, a RelativeLayout and a LinearLayout through final fields. The inflate
 * overloads build the tree and pass it to bind. bind looks up the three children in turn and
 * returns a binding only if all are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.SameSelectionSpinner;

public final class IncludeSpinnerFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SameSelectionSpinner filters;

  @NonNull
  public final RelativeLayout filtersContainer;

  @NonNull
  public final LinearLayout layoutFilterContainer;

  public IncludeSpinnerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SameSelectionSpinner filters, @NonNull RelativeLayout filtersContainer,
      @NonNull LinearLayout layoutFilterContainer) {
    this.rootView = rootView;
    this.filters = filters;
    this.filtersContainer = filtersContainer;
    this.layoutFilterContainer = layoutFilterContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSpinnerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSpinnerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, which bind then
    // casts. Attaching is left to the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_spinner_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSpinnerFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent view, so with filters missing, neither filters_container
      // nor layoutFilterContainer is searched.
      id = R.id.filters;
      SameSelectionSpinner filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filters_container;
      RelativeLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.layoutFilterContainer;
      LinearLayout layoutFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than looked up, so bind accepts only views of
      // that type and throws ClassCastException for others.
      return new IncludeSpinnerFilterBinding((ConstraintLayout) rootView, filters, filtersContainer,
          layoutFilterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
