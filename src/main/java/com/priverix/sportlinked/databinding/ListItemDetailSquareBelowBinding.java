/*
 * Binds the list_item_detail_square_below layout to an object holding typed references to its
 * twelve id-bearing children plus the LinearLayout root. The inflate overloads inflate that layout
 * and hand the root to bind, which looks each child up in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. An instance is only built once every lookup
 * has succeeded, so all final fields are non-null and are never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemDetailSquareBelowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lastName;

  /**
   * Holds the root view, the same object as rootView, since bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout listItemDetail;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * Arguments are positional and several share the LinearLayout type, so swapping two of them
   * still compiles but binds the wrong view.
   */
  public ListItemDetailSquareBelowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back, @NonNull LinearLayout detailRow,
      @NonNull TextView firstName, @NonNull LinearLayout flipContainer, @NonNull TextView function,
      @NonNull ImageView image, @NonNull TextView lastName, @NonNull LinearLayout listItemDetail,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator, @NonNull LinearLayout row,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.detailRow = detailRow;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
    this.lastName = lastName;
    this.listItemDetail = listItemDetail;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.row = row;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDetailSquareBelowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailSquareBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets the inflater derive layout params
    // from parent without attaching; when attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.list_item_detail_square_below, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetailSquareBelowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so the code after this labeled block knows which
    // view was missing; if actionview and back exist but detail_row does not, id is
    // R.id.detail_row when the block is left.
    missingId: {
      id = R.id.actionview;
      // The local's declared type fixes the expected class; a view of another class under this id
      // throws ClassCastException here.
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flip_container;
      LinearLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipContainer == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the missing-view message if the root is not a
      // LinearLayout.
      LinearLayout listItemDetail = (LinearLayout) rootView;

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.name_separator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      return new ListItemDetailSquareBelowBinding((LinearLayout) rootView, actionview, back,
          detailRow, firstName, flipContainer, function, image, lastName, listItemDetail, nameRow,
          nameSeparator, row, secondary);
    }
    // getResourceName maps the id saved above to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
