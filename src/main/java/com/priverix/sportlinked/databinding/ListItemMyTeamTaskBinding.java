/*
 * Binds the views of the list_item_my_team_task layout to typed final fields: a ConstraintLayout
 * root with a task icon container, task, person and warning icons, a caret, a title and a
 * subtitle. inflate builds the tree and passes it to bind. bind looks up the eight children by id
 * in a fixed order, throws on the first one absent and otherwise passes them to the constructor.
 * getRoot hands back the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

/**
 * Holds fixed, non-null references only; nothing in this class sets text or images on the views.
 */
public final class ListItemMyTeamTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTaskIcon;

  @NonNull
  public final ImageView imageCaret;

  @NonNull
  public final CircleImageViewNoBorder imagePersonIcon;

  @NonNull
  public final ImageView imageTaskIcon;

  @NonNull
  public final CircleImageViewNoBorder imageWarningIcon;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView textTaskSubtitle;

  @NonNull
  public final TextView textTaskTitle;

  /**
   * Assigns without validation; only bind checks that each view exists.
   */
  public ListItemMyTeamTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTaskIcon, @NonNull ImageView imageCaret,
      @NonNull CircleImageViewNoBorder imagePersonIcon, @NonNull ImageView imageTaskIcon,
      @NonNull CircleImageViewNoBorder imageWarningIcon, @NonNull LinearLayout matchLayout,
      @NonNull TextView textTaskSubtitle, @NonNull TextView textTaskTitle) {
    this.rootView = rootView;
    this.containerTaskIcon = containerTaskIcon;
    this.imageCaret = imageCaret;
    this.imagePersonIcon = imagePersonIcon;
    this.imageTaskIcon = imageTaskIcon;
    this.imageWarningIcon = imageWarningIcon;
    this.matchLayout = matchLayout;
    this.textTaskSubtitle = textTaskSubtitle;
    this.textTaskTitle = textTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the result is a detached view without parent
   * layout params.
   */
  @NonNull
  public static ListItemMyTeamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always passed as false to inflate, so the returned root is the layout's own root and
   * not the parent. When attachToParent is true the root is added afterwards, which needs a
   * non-null parent.
   */
  @NonNull
  public static ListItemMyTeamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_team_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from container_task_icon first to text_task_title last. The first null breaks out,
   * so the message names just that id. The final cast needs rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ListItemMyTeamTaskBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container_task_icon;
      // findChildViewById returns null when rootView has no such descendant, and that null is what
      // routes control to the exception below.
      ConstraintLayout containerTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskIcon == null) {
        break missingId;
      }

      id = R.id.image_caret;
      ImageView imageCaret = ViewBindings.findChildViewById(rootView, id);
      if (imageCaret == null) {
        break missingId;
      }

      id = R.id.image_person_icon;
      CircleImageViewNoBorder imagePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonIcon == null) {
        break missingId;
      }

      id = R.id.image_task_icon;
      ImageView imageTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTaskIcon == null) {
        break missingId;
      }

      id = R.id.image_warning_icon;
      CircleImageViewNoBorder imageWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageWarningIcon == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.text_task_subtitle;
      TextView textTaskSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaskSubtitle == null) {
        break missingId;
      }

      id = R.id.text_task_title;
      TextView textTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTaskTitle == null) {
        break missingId;
      }

      return new ListItemMyTeamTaskBinding((ConstraintLayout) rootView, containerTaskIcon,
          imageCaret, imagePersonIcon, imageTaskIcon, imageWarningIcon, matchLayout,
          textTaskSubtitle, textTaskTitle);
    }
    // id holds whichever lookup failed, and its resource name makes the message readable. For
    // example, a missing caret is reported by its image_caret entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
