/*
 * Binds the list_item_match_event_home layout to typed view fields, following the pattern of the
 * event item binding but adding eventIconText and leaving out the back, flipContainer and image
 * views. inflate builds the tree from the layout, attaches it if asked, and passes the root to
 * bind. bind checks ten child ids in a fixed order and constructs the instance only when all ten
 * are found. The root LinearLayout fills both rootView and listItemDetail, so those two fields
 * hold the same object.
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

public final class ListItemMatchEventHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventIconText;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView function;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout listItemDetail;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final TextView otherFirstName;

  @NonNull
  public final LinearLayout otherNameRow;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * Assigns the given references unchanged; only bind checks that each one exists.
   */
  public ListItemMatchEventHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailRow, @NonNull ImageView eventIcon,
      @NonNull TextView eventIconText, @NonNull TextView firstName, @NonNull TextView function,
      @NonNull LinearLayout listItemDetail, @NonNull LinearLayout nameRow,
      @NonNull TextView otherFirstName, @NonNull LinearLayout otherNameRow,
      @NonNull LinearLayout row, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.detailRow = detailRow;
    this.eventIcon = eventIcon;
    this.eventIconText = eventIconText;
    this.firstName = firstName;
    this.function = function;
    this.listItemDetail = listItemDetail;
    this.nameRow = nameRow;
    this.otherFirstName = otherFirstName;
    this.otherNameRow = otherNameRow;
    this.row = row;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEventHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; here the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_match_event_home, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEventHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detail_row;
      // id is set before each lookup so the shared failure path can name this view. A view found
      // under this id but of another class causes ClassCastException here.
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_icon_text;
      TextView eventIconText = ViewBindings.findChildViewById(rootView, id);
      if (eventIconText == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      // No lookup: the root serves as this view, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout listItemDetail = (LinearLayout) rootView;

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.other_first_name;
      TextView otherFirstName = ViewBindings.findChildViewById(rootView, id);
      if (otherFirstName == null) {
        break missingId;
      }

      id = R.id.other_name_row;
      LinearLayout otherNameRow = ViewBindings.findChildViewById(rootView, id);
      if (otherNameRow == null) {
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

      // Reached only when each of the ten lookups has returned a view.
      return new ListItemMatchEventHomeBinding((LinearLayout) rootView, detailRow, eventIcon,
          eventIconText, firstName, function, listItemDetail, nameRow, otherFirstName,
          otherNameRow, row, secondary);
    }
    // id still holds the lookup that broke out. For example, if other_name_row is absent while
    // every earlier lookup succeeded, the message names other_name_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
