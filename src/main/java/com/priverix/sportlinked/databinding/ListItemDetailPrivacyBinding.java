/*
 * Wraps the list_item_detail_privacy layout, whose root is a LinearLayout, in an object with typed
 * references to its name texts, round image, rows and separator. Both inflate overloads inflate
 * that layout and pass the root to bind, which finds each required child by id and only then calls
 * the constructor, so every field is non-null once an instance exists.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemDetailPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView lastName;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and rootView hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout listItemDetail;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout row;

  public ListItemDetailPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView firstName,
      @NonNull CircleImageView image, @NonNull TextView lastName,
      @NonNull LinearLayout listItemDetail, @NonNull LinearLayout nameRow,
      @NonNull View nameSeparator, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.image = image;
    this.lastName = lastName;
    this.listItemDetail = listItemDetail;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDetailPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so it can build layout
    // params; attaching happens by hand below, and with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_detail_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetailPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and
    // lookups stop at the first missing view; for example, if first_name is found but image is
    // not, id is R.id.image and the message names image.
    missingId: {
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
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

      return new ListItemDetailPrivacyBinding((LinearLayout) rootView, firstName, image, lastName,
          listItemDetail, nameRow, nameSeparator, row);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
