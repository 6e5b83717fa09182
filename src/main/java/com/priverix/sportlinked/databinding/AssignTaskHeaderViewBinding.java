/*
 * Holds typed references to the views of the assign_task_header_view layout: two ButtonComponent
 * buttons, five LinearLayout containers, a text label, the binding of an included lock-message
 * layout, and the LinearLayout root. inflate creates the tree from
 * R.layout.assign_task_header_view and forwards its root to bind. Callers can also use bind
 * directly on a tree inflated elsewhere. bind checks nine ids one after another and stops at the
 * first absent one, throwing with that id's name; otherwise it builds the binding with every field
 * set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class AssignTaskHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonManageTeam;

  @NonNull
  public final ButtonComponent buttonShare;

  @NonNull
  public final LinearLayout containerAd;

  @NonNull
  public final LinearLayout containerManageButton;

  @NonNull
  public final LinearLayout containerMultiplePersonStatus;

  @NonNull
  public final LinearLayout containerSinglePersonStatus;

  @NonNull
  public final LinearLayout containerTaskHeader;

  /**
   * A nested binding, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final IncludeLockMessageBinding includeLockMessage;

  /**
   * Points at the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootAssignTaskHeaderView;

  /**
   * Typed as AppCompatTextView, so the view under text_task_action_label must be that class or a
   * subclass; the generic result of findChildViewById is cast at assignment and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final AppCompatTextView textTaskActionLabel;

  public AssignTaskHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonManageTeam, @NonNull ButtonComponent buttonShare,
      @NonNull LinearLayout containerAd, @NonNull LinearLayout containerManageButton,
      @NonNull LinearLayout containerMultiplePersonStatus,
      @NonNull LinearLayout containerSinglePersonStatus,
      @NonNull LinearLayout containerTaskHeader,
      @NonNull IncludeLockMessageBinding includeLockMessage,
      @NonNull LinearLayout rootAssignTaskHeaderView,
      @NonNull AppCompatTextView textTaskActionLabel) {
    this.rootView = rootView;
    this.buttonManageTeam = buttonManageTeam;
    this.buttonShare = buttonShare;
    this.containerAd = containerAd;
    this.containerManageButton = containerManageButton;
    this.containerMultiplePersonStatus = containerMultiplePersonStatus;
    this.containerSinglePersonStatus = containerSinglePersonStatus;
    this.containerTaskHeader = containerTaskHeader;
    this.includeLockMessage = includeLockMessage;
    this.rootAssignTaskHeaderView = rootAssignTaskHeaderView;
    this.textTaskActionLabel = textTaskActionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; with no parent, the root's layout_ attributes from the XML are not
   * turned into layout params.
   */
  @NonNull
  public static AssignTaskHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignTaskHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; when attachToParent is true the root is added by addView after
    // inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.assign_task_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignTaskHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after any break id names the view whose lookup
    // just failed. For example, with both container_ad and container_task_header missing, the
    // exception names container_ad because it is checked first.
    missingId: {
      id = R.id.button_manage_team;
      ButtonComponent buttonManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageTeam == null) {
        break missingId;
      }

      id = R.id.button_share;
      ButtonComponent buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container_ad;
      LinearLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.container_manage_button;
      LinearLayout containerManageButton = ViewBindings.findChildViewById(rootView, id);
      if (containerManageButton == null) {
        break missingId;
      }

      id = R.id.container_multiple_person_status;
      LinearLayout containerMultiplePersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerMultiplePersonStatus == null) {
        break missingId;
      }

      id = R.id.container_single_person_status;
      LinearLayout containerSinglePersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerSinglePersonStatus == null) {
        break missingId;
      }

      id = R.id.container_task_header;
      LinearLayout containerTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskHeader == null) {
        break missingId;
      }

      id = R.id.include_lock_message;
      View includeLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeLockMessage == null) {
        break missingId;
      }
      // Only reached once the included root was found, so IncludeLockMessageBinding.bind never
      // receives null from here.
      IncludeLockMessageBinding binding_includeLockMessage = IncludeLockMessageBinding.bind(includeLockMessage);

      // This cast is unchecked: a root of another type throws ClassCastException, not the
      // missing-view exception.
      LinearLayout rootAssignTaskHeaderView = (LinearLayout) rootView;

      id = R.id.text_task_action_label;
      AppCompatTextView textTaskActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTaskActionLabel == null) {
        break missingId;
      }

      return new AssignTaskHeaderViewBinding((LinearLayout) rootView, buttonManageTeam, buttonShare,
          containerAd, containerManageButton, containerMultiplePersonStatus,
          containerSinglePersonStatus, containerTaskHeader, binding_includeLockMessage,
          rootAssignTaskHeaderView, textTaskActionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
