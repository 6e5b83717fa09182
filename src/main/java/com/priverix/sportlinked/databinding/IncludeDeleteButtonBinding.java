/*
 * Binds R.layout.include_delete_button, whose root is a single ButtonComponent exposed both as the
 * root and as buttonDelete. The inflate overloads inflate it detached, optionally add it to a
 * parent, and hand it to bind, which only null-checks and casts the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class IncludeDeleteButtonBinding implements ViewBinding {
  @NonNull
  public final ButtonComponent rootView;

  /**
   * Same instance as rootView, since bind casts the one root for both fields.
   */
  @NonNull
  public final ButtonComponent buttonDelete;

  public IncludeDeleteButtonBinding(@NonNull ButtonComponent rootView,
      @NonNull ButtonComponent buttonDelete) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public ButtonComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeleteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeleteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the ButtonComponent itself, not the parent; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_delete_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeleteButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the parameter; a root that is not a
    // ButtonComponent throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ButtonComponent buttonDelete = (ButtonComponent) rootView;

    return new IncludeDeleteButtonBinding((ButtonComponent) rootView, buttonDelete);
  }
}
