/*
 * Wraps the list-item layout that pairs a task icon and a presence-status block with a title and a
 * subtitle, and gives typed access to each view. The two inflate overloads create the view tree
 * and hand it to bind. bind looks up each required child by id, binds the two included layouts
 * through their own bind methods, and builds the holder. The first child it cannot find ends the
 * lookups with an exception that names that id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * Holds view references fixed at construction; when built by bind, root and
 * rootListItemMultiStatusTask are the same ConstraintLayout, since the root view is passed for
 * both.
 */
public final class IncludeListItemMultiStatusTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IncludeContainerTaskIconBinding containerTaskIcon;

  @NonNull
  public final IncludeMyTeamPresenceStatusBinding includeContainerPresenceStatus;

  @NonNull
  public final ConstraintLayout rootListItemMultiStatusTask;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public IncludeListItemMultiStatusTaskBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeContainerTaskIconBinding containerTaskIcon,
      @NonNull IncludeMyTeamPresenceStatusBinding includeContainerPresenceStatus,
      @NonNull ConstraintLayout rootListItemMultiStatusTask, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.containerTaskIcon = containerTaskIcon;
    this.includeContainerPresenceStatus = includeContainerPresenceStatus;
    this.rootListItemMultiStatusTask = rootListItemMultiStatusTask;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeListItemMultiStatusTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListItemMultiStatusTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the inflated root, not the parent,
    // comes back; when attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_list_item_multi_status_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListItemMultiStatusTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found; reaching the return means every child was present.
    missingId: {
      id = R.id.container_task_icon;
      View containerTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskIcon == null) {
        break missingId;
      }
      // The included layout gets its own binding, whose bind may itself throw if a view inside the
      // include is absent.
      IncludeContainerTaskIconBinding binding_containerTaskIcon = IncludeContainerTaskIconBinding.bind(containerTaskIcon);

      id = R.id.include_container_presence_status;
      View includeContainerPresenceStatus = ViewBindings.findChildViewById(rootView, id);
      if (includeContainerPresenceStatus == null) {
        break missingId;
      }
      IncludeMyTeamPresenceStatusBinding binding_includeContainerPresenceStatus = IncludeMyTeamPresenceStatusBinding.bind(includeContainerPresenceStatus);

      // The root view doubles as this field, so the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rootListItemMultiStatusTask = (ConstraintLayout) rootView;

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

      return new IncludeListItemMultiStatusTaskBinding((ConstraintLayout) rootView,
          binding_containerTaskIcon, binding_includeContainerPresenceStatus,
          rootListItemMultiStatusTask, textSubtitle, textTitle);
    }
    // Only reached through break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
