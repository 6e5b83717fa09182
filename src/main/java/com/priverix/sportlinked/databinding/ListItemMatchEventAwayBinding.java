/*
 * Binds the away-side match event row. inflate builds R.layout.list_item_match_event_away and
 * passes its root to bind. bind resolves ten views by id in a fixed order: four LinearLayout rows
 * plus the event icon and several text views. It stops at the first one not found and throws a
 * NullPointerException naming it. The root LinearLayout is stored twice, as root and as
 * listItemDetail, so the binding has twelve fields but only ten lookups.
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

/**
 A view binding object, for the layout 'R.layout.list_item_match_event_away':
 - package: 'com.priverix.sportlinked.databinding'
 - class name to use: 'ListItemMatchEventAwayBinding'
*/
public final class ListItemMatchEventAwayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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
   * The same object as root; bind assigns it from rootView rather than looking it up.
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
   * The constructor only stores its arguments and makes no checks; bind is the path that
   * guarantees each view was found.
   */
  public ListItemMatchEventAwayBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout detailRow, @NonNull ImageView eventIcon,
      @NonNull TextView eventIconText, @NonNull TextView firstName, @NonNull TextView function,
      @NonNull LinearLayout listItemDetail, @NonNull LinearLayout nameRow,
      @NonNull TextView otherFirstName, @NonNull LinearLayout otherNameRow,
      @NonNull LinearLayout row, @NonNull TextView secondary) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ListItemMatchEventAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEventAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent set the layout params; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_match_event_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEventAwayBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so the failure path after the block always reports
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.detail_row;
      // Each null result breaks out of the labeled block and skips every later lookup; the block's
      // only normal exit is the return at its end.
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

      // Taken from rootView, so it cannot be missing; the cast throws ClassCastException if the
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

      return new ListItemMatchEventAwayBinding((LinearLayout) rootView, detailRow, eventIcon,
          eventIconText, firstName, function, listItemDetail, nameRow, otherFirstName,
          otherNameRow, row, secondary);
    }
    // Reached only after a break. For example, if every view through other_name_row is found but
    // row is absent, id holds R.id.row, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
