/*
 * Binds the include_search_target layout, giving typed access to its root LinearLayout and a
 * ToggleBarComponent child. inflate builds the tree from the layout resource and calls bind. bind
 * finds the child by ID, casts the root and returns both, or throws naming the absent ID.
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
import com.priverix.sportlinked.util.ui.buttons.ToggleBarComponent;

public final class IncludeSearchTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToggleBarComponent toggleBarSearchTarget;

  public IncludeSearchTargetBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleBarComponent toggleBarSearchTarget) {
    this.rootView = rootView;
    this.toggleBarSearchTarget = toggleBarSearchTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, so whoever later
    // adds it to a ViewGroup decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_search_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggle_bar_search_target;
      // The lookup result is assigned straight to ToggleBarComponent. A view with this ID but of
      // another type therefore fails with ClassCastException rather than reaching the
      // NullPointerException below.
      ToggleBarComponent toggleBarSearchTarget = ViewBindings.findChildViewById(rootView, id);
      if (toggleBarSearchTarget == null) {
        break missingId;
      }

      return new IncludeSearchTargetBinding((LinearLayout) rootView, toggleBarSearchTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
