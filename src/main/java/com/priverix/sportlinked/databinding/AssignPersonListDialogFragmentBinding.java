/*
 * Binds the assign-person list dialog layout, a LinearLayout root with three included sub-layouts.
 * inflate creates the tree and calls bind. For each include, bind finds the view by id and
 * immediately passes it to that sub-layout's own binding type, so the fields hold nested bindings
 * rather than raw views. The includes are resolved header, divider, list, and the first id not
 * found is reported in a NullPointerException. rootAddTaskInfoDialogFragment is the root itself.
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

public final class AssignPersonListDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the child view whose id is header_container.
   */
  @NonNull
  public final AssignTaskHeaderTitleBinding headerContainer;

  @NonNull
  public final SeparatorBinding includeDivider;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  /**
   * Same object as rootView, cast once more in bind.
   */
  @NonNull
  public final LinearLayout rootAddTaskInfoDialogFragment;

  public AssignPersonListDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AssignTaskHeaderTitleBinding headerContainer,
      @NonNull SeparatorBinding includeDivider,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull LinearLayout rootAddTaskInfoDialogFragment) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.includeDivider = includeDivider;
    this.includeFragmentList = includeFragmentList;
    this.rootAddTaskInfoDialogFragment = rootAddTaskInfoDialogFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignPersonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignPersonListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout parameters; a true attachToParent
    // makes the next step call addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.assign_person_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignPersonListDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.header_container;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws propagates before
      // include_divider is checked.
      AssignTaskHeaderTitleBinding binding_headerContainer = AssignTaskHeaderTitleBinding.bind(headerContainer);

      id = R.id.include_divider;
      View includeDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeDivider == null) {
        break missingId;
      }
      // Wraps the found divider view in its own binding type; only reached when header_container
      // was found and bound.
      SeparatorBinding binding_includeDivider = SeparatorBinding.bind(includeDivider);

      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      // The cast runs after all three nested bindings exist; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootAddTaskInfoDialogFragment = (LinearLayout) rootView;

      return new AssignPersonListDialogFragmentBinding((LinearLayout) rootView,
          binding_headerContainer, binding_includeDivider, binding_includeFragmentList,
          rootAddTaskInfoDialogFragment);
    }
    // id names the first include whose view was absent. If header_container is present but
    // include_divider is not, the list id is never examined and the message names include_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
