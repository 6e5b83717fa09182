/*
 * Binds a single-task row whose root is a ConstraintLayout. The row holds an included task-icon
 * layout, a SwitchCompat and two TextViews. bind first resolves the include and wraps it in its
 * own binding, then finds the switch and the two texts in that order. The first child it cannot
 * find aborts the bind with a NullPointerException naming that id. Both inflate overloads end in
 * bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemSingleTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a View: views inside the included icon layout are reached
   * through its fields, starting from the view found under container_task_icon.
   */
  @NonNull
  public final IncludeContainerTaskIconBinding containerTaskIcon;

  @NonNull
  public final SwitchCompat switchActivation;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor performs no checks, so callers that bypass bind must supply views taken from
   * one inflated row themselves.
   */
  public ListItemSingleTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeContainerTaskIconBinding containerTaskIcon,
      @NonNull SwitchCompat switchActivation, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerTaskIcon = containerTaskIcon;
    this.switchActivation = switchActivation;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root. parent, if given, only shapes
    // its layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_single_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container_task_icon;
      // The include's root is looked up as a plain View, so its absence is reported under
      // container_task_icon before any of its inner views are consulted.
      View containerTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskIcon == null) {
        break missingId;
      }
      // This nested bind runs before the switch and texts are checked. If text_title turns out to
      // be absent, the nested binding is built and then thrown away.
      IncludeContainerTaskIconBinding binding_containerTaskIcon = IncludeContainerTaskIconBinding.bind(containerTaskIcon);

      id = R.id.switch_activation;
      SwitchCompat switchActivation = ViewBindings.findChildViewById(rootView, id);
      if (switchActivation == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new ListItemSingleTaskBinding((ConstraintLayout) rootView, binding_containerTaskIcon,
          switchActivation, textSubtitle, textTitle);
    }
    // For an absent switch_activation, for example, the message reads "Missing required view with
    // ID: " followed by the package-qualified name ending in "id/switch_activation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
