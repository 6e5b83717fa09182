/*
 * Keeps direct references to the views of a prevention list row. A caller gets an instance either
 * from inflate, which builds the layout and then calls bind on its root, or from bind on a view it
 * already has. bind resolves each required child by id in a fixed order, returns a populated
 * instance only if all are found, and otherwise throws naming the first missing id. The root
 * LinearLayout serves both as rootView and as listItemDetail.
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

public final class ListItemPreventionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView firstName;

  /**
   * A LinearLayout in this row, unlike the same-named field of ListItemPresenceTransportBinding,
   * where it is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lastName;

  /**
   * Refers to the root itself, filled in bind by casting the root, not by a child lookup.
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
   * Copies the references as passed and checks nothing; bind is what ensures each view exists.
   */
  public ListItemPreventionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull TextView description,
      @NonNull LinearLayout detailRow, @NonNull TextView firstName,
      @NonNull LinearLayout flipContainer, @NonNull TextView function, @NonNull ImageView image,
      @NonNull TextView lastName, @NonNull LinearLayout listItemDetail,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator, @NonNull LinearLayout row,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.description = description;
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
  public static ListItemPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachToRoot is false so the
    // view is not yet added to anything.
    View root = inflater.inflate(R.layout.list_item_prevention, parent, false);
    // attachToParent true needs a non-null parent, because the root is then added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPreventionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and any null result breaks out of this block. For example, with
    // description missing, actionview is found, id becomes R.id.description, the lookup yields
    // null, and control jumps past the return.
    missingId: {
      id = R.id.actionview;
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // No lookup or null check here; the cast throws ClassCastException if the root is not a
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

      return new ListItemPreventionBinding((LinearLayout) rootView, actionview, description,
          detailRow, firstName, flipContainer, function, image, lastName, listItemDetail, nameRow,
          nameSeparator, row, secondary);
    }
    // Only a break reaches this point; the numeric id is turned into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
