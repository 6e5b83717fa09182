/*
 * Binds the actions_withdraw layout, a LinearLayout root with a single ImageView under
 * R.id.withdraw. inflate builds the view tree and hands off to bind, which returns a binding only
 * when that view exists.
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

public final class ActionsWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView withdraw;

  /**
   * Stores the two views as given; only going through bind guarantees they come from one layout.
   */
  public ActionsWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView withdraw) {
    this.rootView = rootView;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here affects only the layout params; the view is attached through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.actions_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsWithdrawBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.withdraw;
      ImageView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActionsWithdrawBinding((LinearLayout) rootView, withdraw);
    }
    // With only one lookup, id here is always R.id.withdraw, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
