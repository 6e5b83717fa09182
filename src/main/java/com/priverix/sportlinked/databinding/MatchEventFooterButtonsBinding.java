/*
 * Binds the match_event_footer_buttons layout: two ButtonComponent children and an included
 * separator under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * checks the children in the order first button, second button, divider, and stops at the first
 * missing one with a NullPointerException naming its id. The divider is held as a nested
 * SeparatorBinding rather than as a plain view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class MatchEventFooterButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent buttonFooter1;

  @NonNull
  public final ButtonComponent buttonFooter2;

  /**
   * Nested binding for the included divider layout; its root is the view found under
   * include_footer_divider.
   */
  @NonNull
  public final SeparatorBinding includeFooterDivider;

  public MatchEventFooterButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent buttonFooter1, @NonNull ButtonComponent buttonFooter2,
      @NonNull SeparatorBinding includeFooterDivider) {
    this.rootView = rootView;
    this.buttonFooter1 = buttonFooter1;
    this.buttonFooter2 = buttonFooter2;
    this.includeFooterDivider = includeFooterDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventFooterButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventFooterButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.match_event_footer_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventFooterButtonsBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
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

      id = R.id.include_footer_divider;
      View includeFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeFooterDivider == null) {
        break missingId;
      }
      // The divider's own children are resolved by SeparatorBinding.bind; only the include root
      // itself is checked here.
      SeparatorBinding binding_includeFooterDivider = SeparatorBinding.bind(includeFooterDivider);

      // The root is cast to ConstraintLayout only at this point, after every lookup has succeeded.
      return new MatchEventFooterButtonsBinding((ConstraintLayout) rootView, buttonFooter1,
          buttonFooter2, binding_includeFooterDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
