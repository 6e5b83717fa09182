/*
 * Holds typed references to the views of the assign_task_footer_buttons layout: two
 * ButtonComponent buttons, a LinearLayout container, bindings for an included divider and an
 * included lock switch, and the ConstraintLayout root. Callers get an instance from inflate, which
 * builds the view tree from R.layout.assign_task_footer_buttons and passes its root to bind, or
 * they call bind on a tree that already exists. bind looks up each required child by id and throws
 * if any is absent, so a returned instance has every field filled.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class AssignTaskFooterButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent buttonFooter1;

  @NonNull
  public final ButtonComponent buttonFooter2;

  @NonNull
  public final LinearLayout containerTaskButtons;

  /**
   * Holds the binding of the included divider layout, not a View; the divider's view is reached
   * through that binding's getRoot.
   */
  @NonNull
  public final SeparatorBinding includeFooterDivider;

  @NonNull
  public final IncludeLockSwitchBinding includeLockSwitch;

  /**
   * Same object as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootFooterTaskButtons;

  public AssignTaskFooterButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent buttonFooter1, @NonNull ButtonComponent buttonFooter2,
      @NonNull LinearLayout containerTaskButtons, @NonNull SeparatorBinding includeFooterDivider,
      @NonNull IncludeLockSwitchBinding includeLockSwitch,
      @NonNull ConstraintLayout rootFooterTaskButtons) {
    this.rootView = rootView;
    this.buttonFooter1 = buttonFooter1;
    this.buttonFooter2 = buttonFooter2;
    this.containerTaskButtons = containerTaskButtons;
    this.includeFooterDivider = includeFooterDivider;
    this.includeLockSwitch = includeLockSwitch;
    this.rootFooterTaskButtons = rootFooterTaskButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignTaskFooterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignTaskFooterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is done by
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.assign_task_footer_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignTaskFooterButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_footer_1;
      ButtonComponent buttonFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter1 == null) {
        break missingId;
      }

      id = R.id.button_footer_2;
      ButtonComponent buttonFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter2 == null) {
        break missingId;
      }

      id = R.id.container_task_buttons;
      LinearLayout containerTaskButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskButtons == null) {
        break missingId;
      }

      id = R.id.include_footer_divider;
      View includeFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeFooterDivider == null) {
        break missingId;
      }
      SeparatorBinding binding_includeFooterDivider = SeparatorBinding.bind(includeFooterDivider);

      id = R.id.include_lock_switch;
      View includeLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includeLockSwitch == null) {
        break missingId;
      }
      IncludeLockSwitchBinding binding_includeLockSwitch = IncludeLockSwitchBinding.bind(includeLockSwitch);

      // This cast is unchecked: a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout rootFooterTaskButtons = (ConstraintLayout) rootView;

      return new AssignTaskFooterButtonsBinding((ConstraintLayout) rootView, buttonFooter1,
          buttonFooter2, containerTaskButtons, binding_includeFooterDivider,
          binding_includeLockSwitch, rootFooterTaskButtons);
    }
    // Reached only by a break, where id still holds the lookup that failed; for example, if
    // button_footer_2 is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
