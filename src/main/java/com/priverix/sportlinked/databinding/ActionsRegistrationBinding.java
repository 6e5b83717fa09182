/*
 * Binds the actions_registration layout, a LinearLayout root holding three ImageViews under
 * R.id.check, R.id.double_check and R.id.unregistered. Instances come from inflate, which inflates
 * the layout, optionally attaches it and then calls bind, or from calling bind directly on an
 * existing view. No binding is built unless all three views are found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsRegistrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView doubleCheck;

  @NonNull
  public final ImageView unregistered;

  /**
   * Only stores the references and does no lookup or checking, so callers who construct it
   * directly must supply the matching views themselves.
   */
  public ActionsRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView doubleCheck, @NonNull ImageView unregistered) {
    this.rootView = rootView;
    this.check = check;
    this.doubleCheck = doubleCheck;
    this.unregistered = unregistered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actions_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.check;
      // The search runs below rootView. id is set before each search, so the failure path always
      // knows which view was missing.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.double_check;
      ImageView doubleCheck = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheck == null) {
        break missingId;
      }

      id = R.id.unregistered;
      ImageView unregistered = ViewBindings.findChildViewById(rootView, id);
      if (unregistered == null) {
        break missingId;
      }

      return new ActionsRegistrationBinding((LinearLayout) rootView, check, doubleCheck,
          unregistered);
    }
    // Example: if check exists but double_check does not, the second break fires with id equal to
    // R.id.double_check, and unregistered is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
