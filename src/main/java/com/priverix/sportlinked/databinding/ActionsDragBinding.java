/*
 * Binds the actions_drag layout, which exposes only its LinearLayout root and no child views. The
 * inflate overloads create the view and pass it to bind, which only checks for null and casts.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class ActionsDragBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActionsDragBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.actions_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsDragBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only missing view this method reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionsDragBinding((LinearLayout) rootView);
  }
}
