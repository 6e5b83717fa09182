/*
 * Binds the questionnaire footer, a LinearLayout holding a close button and a send button of the
 * ButtonComponent type. Both inflate methods delegate to bind, which finds the two buttons by id
 * and throws with the name of the first one not found.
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
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class IncludeQuestionnaireFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonClose;

  @NonNull
  public final ButtonComponent buttonSend;

  public IncludeQuestionnaireFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonClose, @NonNull ButtonComponent buttonSend) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSend = buttonSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionnaireFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuestionnaireFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added with addView instead, so root is
    // the footer itself.
    View root = inflater.inflate(R.layout.include_questionnaire_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuestionnaireFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // button_close is looked up first, so a layout missing both buttons reports button_close.
      id = R.id.button_close;
      ButtonComponent buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_send;
      ButtonComponent buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      return new IncludeQuestionnaireFooterBinding((LinearLayout) rootView, buttonClose,
          buttonSend);
    }
    // Reached only when a lookup returned null; getResourceName expands that id into the full name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
