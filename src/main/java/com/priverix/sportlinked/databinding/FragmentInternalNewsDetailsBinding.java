/*
 * Binds the views of the fragment_internal_news_details layout: an edit button, the row holding
 * the delete and edit buttons, a spacer, a SwipeRefreshLayout, and two included layouts, each
 * wrapped in its own binding. The inflate methods create the layout and hand its root to bind.
 * bind checks each required id in order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The included list layout is bound through
 * FragmentListBinding.bind, so its RecyclerView is reachable as includeFragmentList.list.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class FragmentInternalNewsDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent buttonEdit;

  @NonNull
  public final LinearLayout containerDeleteEditButtons;

  @NonNull
  public final IncludeDeleteButtonBinding includeDeleteButtonContainer;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  /**
   * Same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootFragmentInternalNewsDetails;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentInternalNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent buttonEdit, @NonNull LinearLayout containerDeleteEditButtons,
      @NonNull IncludeDeleteButtonBinding includeDeleteButtonContainer,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull ConstraintLayout rootFragmentInternalNewsDetails, @NonNull Space spacer,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.containerDeleteEditButtons = containerDeleteEditButtons;
    this.includeDeleteButtonContainer = includeDeleteButtonContainer;
    this.includeFragmentList = includeFragmentList;
    this.rootFragmentInternalNewsDetails = rootFragmentInternalNewsDetails;
    this.spacer = spacer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentInternalNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_internal_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalNewsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_edit;
      ButtonComponent buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.container_delete_edit_buttons;
      LinearLayout containerDeleteEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteEditButtons == null) {
        break missingId;
      }

      id = R.id.include_delete_button_container;
      View includeDeleteButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeDeleteButtonContainer == null) {
        break missingId;
      }
      // The included view's own bind runs as soon as that view is found and can throw for ids
      // missing inside it. This happens before include_fragment_list, spacer and swipeContainer
      // are checked.
      IncludeDeleteButtonBinding binding_includeDeleteButtonContainer = IncludeDeleteButtonBinding.bind(includeDeleteButtonContainer);

      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      // Needs no lookup and sets no id, since it is the root itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, before spacer is looked up.
      ConstraintLayout rootFragmentInternalNewsDetails = (ConstraintLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentInternalNewsDetailsBinding((ConstraintLayout) rootView, buttonEdit,
          containerDeleteEditButtons, binding_includeDeleteButtonContainer,
          binding_includeFragmentList, rootFragmentInternalNewsDetails, spacer, swipeContainer);
    }
    // For example, if the layout lacks both spacer and swipeContainer, id holds R.id.spacer at the
    // break, so only spacer is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
