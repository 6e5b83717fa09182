/*
 * Holds typed references for one layout whose root is a LinearLayout: four included layouts
 * wrapped in nested bindings, the layoutButtons container and a SwipeRefreshLayout. inflate builds
 * the tree and passes its root to bind. bind looks up all six children in field order and wraps
 * each include with its own bind. It throws a NullPointerException naming the first ID it cannot
 * find, and the constructor only stores the results.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAutoPlannerAvailableDriversBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final AppthemeButtonLayoutCenterTextBinding includeButtonNext;

  @NonNull
  public final GreyButtonLayoutCenterTextBinding includeButtonPrevious;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Looked up directly by ID like layoutButtons, so it keeps its SwipeRefreshLayout type instead
   * of a nested binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentAutoPlannerAvailableDriversBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding divider,
      @NonNull AppthemeButtonLayoutCenterTextBinding includeButtonNext,
      @NonNull GreyButtonLayoutCenterTextBinding includeButtonPrevious,
      @NonNull FragmentListBinding includeFragmentList, @NonNull LinearLayout layoutButtons,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeButtonNext = includeButtonNext;
    this.includeButtonPrevious = includeButtonPrevious;
    this.includeFragmentList = includeFragmentList;
    this.layoutButtons = layoutButtons;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerAvailableDriversBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerAvailableDriversBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root itself; with true it would return parent and bind
    // would look in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_auto_planner_available_drivers, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerAvailableDriversBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the failing view. If only
    // swipeContainer is absent, the five earlier lookups and nested binds still run before the
    // throw.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.includeButtonNext;
      View includeButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonNext == null) {
        break missingId;
      }
      // Each include uses its own binding class, so the two button fields have different types
      // even though both are found the same way.
      AppthemeButtonLayoutCenterTextBinding binding_includeButtonNext = AppthemeButtonLayoutCenterTextBinding.bind(includeButtonNext);

      id = R.id.includeButtonPrevious;
      View includeButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonPrevious == null) {
        break missingId;
      }
      GreyButtonLayoutCenterTextBinding binding_includeButtonPrevious = GreyButtonLayoutCenterTextBinding.bind(includeButtonPrevious);

      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // Checked last, so it is the reported ID only when every earlier child is present.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // All six lookups passed here; the root cast throws ClassCastException for a
      // non-LinearLayout view.
      return new FragmentAutoPlannerAvailableDriversBinding((LinearLayout) rootView,
          binding_divider, binding_includeButtonNext, binding_includeButtonPrevious,
          binding_includeFragmentList, layoutButtons, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
