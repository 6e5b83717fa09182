/*
 * Binds the actions_presence_car layout, whose ConstraintLayout root contains an included
 * sub-layout found by R.id.include_imageview_event_icon. bind finds that view and passes it to
 * IncludeEventIconVerticalBinding.bind. The outer binding therefore exposes the included layout
 * only as a nested binding object, not as raw views.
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

public final class ActionsPresenceCarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding rather than the View found by id; that raw view is not kept.
   */
  @NonNull
  public final IncludeEventIconVerticalBinding includeImageviewEventIcon;

  public ActionsPresenceCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeEventIconVerticalBinding includeImageviewEventIcon) {
    this.rootView = rootView;
    this.includeImageviewEventIcon = includeImageviewEventIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsPresenceCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsPresenceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actions_presence_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsPresenceCarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.include_imageview_event_icon;
      View includeImageviewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeImageviewEventIcon == null) {
        break missingId;
      }
      // Runs only once the included view is found. Nothing here catches an exception from the
      // nested bind, so it reaches the caller of this bind.
      IncludeEventIconVerticalBinding binding_includeImageviewEventIcon = IncludeEventIconVerticalBinding.bind(includeImageviewEventIcon);

      return new ActionsPresenceCarBinding((ConstraintLayout) rootView,
          binding_includeImageviewEventIcon);
    }
    // id can only be R.id.include_imageview_event_icon here, since that is the single lookup that
    // can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
