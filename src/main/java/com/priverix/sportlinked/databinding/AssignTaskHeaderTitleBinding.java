/*
 * Holds typed references to the views of the assign_task_header_title layout: a FrameLayout, an
 * ImageView, a TextView, and the ConstraintLayout root, which is kept in two fields. inflate
 * builds the tree and hands its root to bind. bind looks up each child by id in the order frame,
 * image, text, and throws naming the first one it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class AssignTaskHeaderTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameHeaderTitle;

  @NonNull
  public final ImageView imageHandle;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootHeaderContainer;

  @NonNull
  public final TextView textHeaderTitle;

  public AssignTaskHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameHeaderTitle, @NonNull ImageView imageHandle,
      @NonNull ConstraintLayout rootHeaderContainer, @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.frameHeaderTitle = frameHeaderTitle;
    this.imageHandle = imageHandle;
    this.rootHeaderContainer = rootHeaderContainer;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignTaskHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignTaskHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.assign_task_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignTaskHeaderTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_header_title;
      FrameLayout frameHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameHeaderTitle == null) {
        break missingId;
      }

      id = R.id.image_handle;
      ImageView imageHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageHandle == null) {
        break missingId;
      }

      // The root is cast before text_header_title is checked, so a root of the wrong type throws
      // ClassCastException even when that text view is also missing.
      ConstraintLayout rootHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      return new AssignTaskHeaderTitleBinding((ConstraintLayout) rootView, frameHeaderTitle,
          imageHandle, rootHeaderContainer, textHeaderTitle);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
