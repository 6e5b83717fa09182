/*
 * Binds the match_event_footer_buttons_cancel_save layout: a ConstraintLayout root holding two
 * ButtonComponent children and an included separator. Both inflate overloads end in bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first absent
 * id, so every field of a returned binding is set. The ids it looks up match those of the plain
 * footer binding; only the inflated layout differs.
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

public final class MatchEventFooterButtonsCancelSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent buttonFooter1;

  @NonNull
  public final ButtonComponent buttonFooter2;

  @NonNull
  public final SeparatorBinding includeFooterDivider;

  public MatchEventFooterButtonsCancelSaveBinding(@NonNull ConstraintLayout rootView,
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
  public static MatchEventFooterButtonsCancelSaveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventFooterButtonsCancelSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_event_footer_buttons_cancel_save, parent, false);
    // The root is attached by hand after a detached inflate; a null parent with attachToParent
    // true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventFooterButtonsCancelSaveBinding bind(@NonNull View rootView) {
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
      // Wraps the include's root view; the separator's inner children are resolved by
      // SeparatorBinding.bind.
      SeparatorBinding binding_includeFooterDivider = SeparatorBinding.bind(includeFooterDivider);

      return new MatchEventFooterButtonsCancelSaveBinding((ConstraintLayout) rootView, buttonFooter1,
          buttonFooter2, binding_includeFooterDivider);
    }
    // This is reached only through a break, and id names the lookup that failed. For example, it
    // is button_footer_2 when the first button exists but the second does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
