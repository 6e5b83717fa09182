/*
 * Binds a shape list item whose root is a FrameLayout containing a LinearLayout background and an
 * ImageView. The root itself also carries an id, so it is exposed a second time as listItemDetail.
 * bind looks up the two children in order, and both inflate overloads delegate to it.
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

public final class ListItemShapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView image;

  /**
   * This field is the same object as rootView, because the layout's root is the view with this id.
   * It needs no lookup and can never be reported as missing.
   */
  @NonNull
  public final FrameLayout listItemDetail;

  public ListItemShapeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout background,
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
  public static ListItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the FrameLayout's layout_ attributes are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout parameters. Attaching then happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // background is checked before image, so if both are absent only background is named in the
      // exception.
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No search is made for this view: the root is cast directly, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout listItemDetail = (FrameLayout) rootView;

      // rootView and listItemDetail receive the same reference, so changing one changes the other.
      return new ListItemShapeBinding((FrameLayout) rootView, background, image, listItemDetail);
    }
    // If image is the absent child, id holds R.id.image, and the message ends in "id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
