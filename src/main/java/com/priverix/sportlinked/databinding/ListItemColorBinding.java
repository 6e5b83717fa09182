/*
 * Wraps the colour list item: a FrameLayout root that holds a background LinearLayout and an
 * image. inflate builds the tree and hands it to bind. bind finds the two children in order, then
 * reuses the root as the detail frame. A missing child stops binding with a NullPointerException
 * that carries its resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found as a child by id, unlike listItemDetail, which is the root.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final FrameLayout listItemDetail;

  public ListItemColorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageView image, @NonNull FrameLayout listItemDetail) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.listItemDetail = listItemDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; the addView below attaches on request.
    View root = inflater.inflate(R.layout.list_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // First lookup: if both children are missing, the message names background.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast, and the one in the return, throw ClassCastException for a root that is not a
      // FrameLayout; it is reached only after both children are found.
      FrameLayout listItemDetail = (FrameLayout) rootView;

      return new ListItemColorBinding((FrameLayout) rootView, background, image, listItemDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
