/*
 * Holds typed references for one layout with a LinearLayout root: four included layouts kept as
 * nested bindings, among them includeButtonPrevious and includeButtonPublish, plus a plain
 * layoutButtons container. bind checks the five children in field order and passes each include's
 * view to that include's bind. It throws a NullPointerException with the resource name of the
 * first ID it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAutoPlannerCheckAssignmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final GreyButtonLayoutCenterTextBinding includeButtonPrevious;

  /**
   * Wrapped by AppthemeButtonLayoutCenterTextBinding, while includeButtonPrevious uses
   * GreyButtonLayoutCenterTextBinding, so the two button fields expose different binding types.
   */
  @NonNull
  public final AppthemeButtonLayoutCenterTextBinding includeButtonPublish;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  @NonNull
  public final LinearLayout layoutButtons;

  public FragmentAutoPlannerCheckAssignmentsBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding divider,
      @NonNull GreyButtonLayoutCenterTextBinding includeButtonPrevious,
      @NonNull AppthemeButtonLayoutCenterTextBinding includeButtonPublish,
      @NonNull FragmentListBinding includeFragmentList, @NonNull LinearLayout layoutButtons) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeButtonPrevious = includeButtonPrevious;
    this.includeButtonPublish = includeButtonPublish;
    this.includeFragmentList = includeFragmentList;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerCheckAssignmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerCheckAssignmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root that bind expects. Attaching is
    // done afterwards, so parent can still supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_auto_planner_check_assignments, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerCheckAssignmentsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on break it holds the missing ID. The order divider, previous,
    // publish, list, layoutButtons decides which ID is reported when several are missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.includeButtonPrevious;
      View includeButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonPrevious == null) {
        break missingId;
      }
      // Built right after its null check, so if a later child is missing the throw comes only
      // after this nested binding has been created.
      GreyButtonLayoutCenterTextBinding binding_includeButtonPrevious = GreyButtonLayoutCenterTextBinding.bind(includeButtonPrevious);

      id = R.id.includeButtonPublish;
      View includeButtonPublish = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonPublish == null) {
        break missingId;
      }
      AppthemeButtonLayoutCenterTextBinding binding_includeButtonPublish = AppthemeButtonLayoutCenterTextBinding.bind(includeButtonPublish);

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

      // Reached only with all five children found; the cast needs rootView to be a LinearLayout.
      return new FragmentAutoPlannerCheckAssignmentsBinding((LinearLayout) rootView,
          binding_divider, binding_includeButtonPrevious, binding_includeButtonPublish,
          binding_includeFragmentList, layoutButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
