/*
 * Holds typed references to the views of the list_item_match_event layout, so callers reach them
 * without repeated lookups. Either inflate builds the view tree from that layout and passes its
 * root to bind, or a caller hands an already inflated root straight to bind. bind resolves each
 * required child by id and stops at the first one that is absent. It calls the constructor only
 * after every lookup succeeds, so each field of a returned instance is non-null. The root
 * LinearLayout is stored twice, as rootView and as listItemDetail.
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

public final class ListItemMatchEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in listItemDetail.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView image;

  /**
   * Not found by a lookup: bind assigns the root view itself here, so this is the same object as
   * rootView.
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
   * Stores the references as given, without checks; bind is the path that ensures each one exists
   * and has the declared class.
   */
  public ListItemMatchEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout detailRow, @NonNull ImageView eventIcon, @NonNull TextView firstName,
      @NonNull LinearLayout flipContainer, @NonNull TextView function, @NonNull ImageView image,
      @NonNull LinearLayout listItemDetail, @NonNull LinearLayout nameRow,
      @NonNull TextView otherFirstName, @NonNull LinearLayout otherNameRow,
      @NonNull LinearLayout row, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.back = back;
    this.detailRow = detailRow;
    this.eventIcon = eventIcon;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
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
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is always false here and done separately below.
    View root = inflater.inflate(R.layout.list_item_match_event, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // id is set before each lookup so that a break leaves the id of the absent view. Lookups run
      // in this fixed order, so if back and row are both absent, only back is reported. The typed
      // result is cast unchecked, so a view under this id but of another class throws
      // ClassCastException on assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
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

      // The root itself plays this role, so no lookup or id assignment is made; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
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

      // Reached only when all twelve lookups return a view; the root is cast again to LinearLayout
      // for rootView.
      return new ListItemMatchEventBinding((LinearLayout) rootView, back, detailRow, eventIcon,
          firstName, flipContainer, function, image, listItemDetail, nameRow, otherFirstName,
          otherNameRow, row, secondary);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException with the resource name, for example
    // "Missing required view with ID: com.priverix.sportlinked:id/row".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
