/*
 * Binds the actions_cancel layout, whose LinearLayout root holds one ImageView found by id. The
 * inflate overloads create the tree and defer to bind, which resolves the image first and then
 * reuses the root as a second field.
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

public final class ActionsCancelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Refers to the same view as rootView; bind fills both from the one root cast.
   */
  @NonNull
  public final LinearLayout rootCalendarCancel;

  public ActionsCancelBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout rootCalendarCancel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rootCalendarCancel = rootCalendarCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional addView then attaches
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.actions_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      LinearLayout rootCalendarCancel = (LinearLayout) rootView;

      return new ActionsCancelBinding((LinearLayout) rootView, cancel, rootCalendarCancel);
    }
    // Reached only via break, with id still holding the resource that was not found; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
