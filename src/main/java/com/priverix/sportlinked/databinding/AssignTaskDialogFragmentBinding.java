/*
 * Binds the assign-task dialog layout, a LinearLayout root holding a footer, a header and a list,
 * each an included sub-layout. inflate creates the tree and passes it to bind. bind finds each
 * include by id, in footer, header, list order, and wraps it with that sub-layout's binding type
 * straight away. The first id not found is reported in a NullPointerException.
 * rootAddTaskInfoDialogFragment and rootView are the same root.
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

public final class AssignTaskDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding created from the child with id footer_container.
   */
  @NonNull
  public final AssignTaskFooterButtonsBinding footerContainer;

  @NonNull
  public final AssignTaskHeaderTitleBinding headerContainer;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  /**
   * Refers to the root view itself, cast a second time in bind.
   */
  @NonNull
  public final LinearLayout rootAddTaskInfoDialogFragment;

  public AssignTaskDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AssignTaskFooterButtonsBinding footerContainer,
      @NonNull AssignTaskHeaderTitleBinding headerContainer,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull LinearLayout rootAddTaskInfoDialogFragment) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.includeFragmentList = includeFragmentList;
    this.rootAddTaskInfoDialogFragment = rootAddTaskInfoDialogFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignTaskDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignTaskDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only sets layout parameters; addView below runs when
    // attachToParent is true, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.assign_task_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignTaskDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The footer is checked first, so when several includes are absent the message always names
      // footer_container if it is among them.
      id = R.id.footer_container;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // The nested bind runs before the header lookup, so anything it throws propagates before
      // header_container is examined.
      AssignTaskFooterButtonsBinding binding_footerContainer = AssignTaskFooterButtonsBinding.bind(footerContainer);

      id = R.id.header_container;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      AssignTaskHeaderTitleBinding binding_headerContainer = AssignTaskHeaderTitleBinding.bind(headerContainer);

      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      // Only cast once all three nested bindings exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootAddTaskInfoDialogFragment = (LinearLayout) rootView;

      return new AssignTaskDialogFragmentBinding((LinearLayout) rootView,
          binding_footerContainer, binding_headerContainer, binding_includeFragmentList,
          rootAddTaskInfoDialogFragment);
    }
    // id holds the include being checked at the break. A tree with footer and header present but
    // no list produces a message naming include_fragment_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
