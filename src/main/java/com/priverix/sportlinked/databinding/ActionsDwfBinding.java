/*
 * Binds the actions_dwf layout: a LinearLayout root and one EditText found by id. The inflate
 * overloads build the tree and hand it to bind, which also stores the root a second time as
 * shirtNumberContainer and throws if the EditText is missing.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsDwfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Points at the same view as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout shirtNumberContainer;

  @NonNull
  public final EditText shirtNumberEdit;

  public ActionsDwfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shirtNumberContainer, @NonNull EditText shirtNumberEdit) {
    this.rootView = rootView;
    this.shirtNumberContainer = shirtNumberContainer;
    this.shirtNumberEdit = shirtNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsDwfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsDwfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root; attaching is done by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.actions_dwf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsDwfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // LinearLayout; that error does not go through the missing-view path.
      LinearLayout shirtNumberContainer = (LinearLayout) rootView;

      id = R.id.shirt_number_edit;
      EditText shirtNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberEdit == null) {
        break missingId;
      }

      return new ActionsDwfBinding((LinearLayout) rootView, shirtNumberContainer,
          shirtNumberEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
