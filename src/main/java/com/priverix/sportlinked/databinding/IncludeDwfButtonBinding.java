/*
 * Binds R.layout.include_dwf_button, a LinearLayout root holding one required Button. The inflate
 * overloads create the tree detached, optionally attach it, and call bind. bind finds the button
 * by ID, reuses the root as the container field, and throws if the button is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeDwfButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button dwfButton;

  /**
   * Same instance as rootView, since bind passes the one root cast for both.
   */
  @NonNull
  public final LinearLayout dwfButtonContainer;

  public IncludeDwfButtonBinding(@NonNull LinearLayout rootView, @NonNull Button dwfButton,
      @NonNull LinearLayout dwfButtonContainer) {
    this.rootView = rootView;
    this.dwfButton = dwfButton;
    this.dwfButtonContainer = dwfButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDwfButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDwfButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets bind receive the LinearLayout root and not the parent;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.include_dwf_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDwfButtonBinding bind(@NonNull View rootView) {
    int id;
    // Only the button is looked up by ID, so id at the break is always R.id.dwf_button.
    missingId: {
      id = R.id.dwf_button;
      // A view with this ID but not a Button throws ClassCastException here rather than the
      // missing-ID error.
      Button dwfButton = ViewBindings.findChildViewById(rootView, id);
      if (dwfButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      LinearLayout dwfButtonContainer = (LinearLayout) rootView;

      return new IncludeDwfButtonBinding((LinearLayout) rootView, dwfButton, dwfButtonContainer);
    }
    // The message carries the full resource name of the button ID, ending in id/dwf_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
