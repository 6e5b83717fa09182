/*
 * Holds the root LinearLayout of one layout, plus four included layouts each exposed as its own
 * nested binding, and a plain layoutButtons container. bind finds each child by ID in field order.
 * For an include, it hands the found view to that include's bind and keeps the returned binding,
 * so callers reach inner views through fields such as includeButtonNext. The first ID not found
 * ends the search with a NullPointerException naming it.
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

public final class FragmentAutoPlannerAlwaysDrivingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a binding, not a view: the included view found by bind is wrapped by
   * SeparatorBinding.bind.
   */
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

  public FragmentAutoPlannerAlwaysDrivingBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorBinding divider,
      @NonNull AppthemeButtonLayoutCenterTextBinding includeButtonNext,
      @NonNull GreyButtonLayoutCenterTextBinding includeButtonPrevious,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull LinearLayout layoutButtons) {
    this.rootView = rootView;
    this.divider = divider;
    this.includeButtonNext = includeButtonNext;
    this.includeButtonPrevious = includeButtonPrevious;
    this.includeFragmentList = includeFragmentList;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerAlwaysDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerAlwaysDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. Attaching
    // happens in the next step when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_planner_always_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerAlwaysDrivingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported by this bind with its own
      // ID before any nested bind is tried.
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.includeButtonNext;
      View includeButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonNext == null) {
        break missingId;
      }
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
      // The only child kept as a raw view rather than wrapped in a nested binding.
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a LinearLayout root.
      return new FragmentAutoPlannerAlwaysDrivingBinding((LinearLayout) rootView,
          binding_divider, binding_includeButtonNext, binding_includeButtonPrevious,
          binding_includeFragmentList, layoutButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
