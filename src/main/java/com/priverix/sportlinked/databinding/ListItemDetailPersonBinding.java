/*
 * Holds typed references to the views of the list_item_detail_person layout so callers set names,
 * images and status text directly. inflate builds R.layout.list_item_detail_person and passes the
 * root to bind. bind checks twenty-one ids in a fixed order and then calls the constructor. The
 * views match ListItemDetailDwfBinding, plus a second Barrier, an alert image and a status row
 * with its text. No view is optional, and the object keeps nothing but the references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

/**
 * Fields are final and set once, so the binding reflects the tree it was bound to and is not
 * re-pointed later.
 */
public final class ListItemDetailPersonBinding implements ViewBinding {
  /**
   * Outermost item view and the result of getRoot; bind casts the incoming view to LinearLayout to
   * fill it.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  /**
   * One of two ConstraintLayout barriers in this layout, each held so callers can alter which
   * views it follows.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Second barrier, looked up under the separate id barrier_end, so both ids must exist for bind
   * to succeed.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final CircleImageView circleImageViewTick;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final LinearLayout detailview;

  @NonNull
  public final TextView firstName;

  /**
   * A LinearLayout here, as in the dwf layout but unlike ListItemDetailBinding, where it is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final CircleImageView imageAlert;

  @NonNull
  public final CircleImageView isCaptain;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  /**
   * Plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * An empty spacing view that bind still requires; removing it from the layout makes binding
   * fail.
   */
  @NonNull
  public final Space space;

  /**
   * Container for the status text; both it and textStatus must be present even when no status is
   * shown.
   */
  @NonNull
  public final LinearLayout statusRow;

  @NonNull
  public final TextView textStatus;

  /**
   * Stores the twenty-one views plus the root without any check. Only bind guarantees they are
   * non-null and come from one inflated tree.
   */
  public ListItemDetailPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back, @NonNull Barrier barrier,
      @NonNull Barrier barrierEnd, @NonNull CircleImageView circleImageViewTick,
      @NonNull LinearLayout detailRow, @NonNull LinearLayout detailview,
      @NonNull TextView firstName, @NonNull LinearLayout flipContainer,
      @NonNull TextView function, @NonNull CircleImageView image,
      @NonNull CircleImageView imageAlert, @NonNull CircleImageView isCaptain,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull LinearLayout row, @NonNull TextView secondary, @NonNull Space space,
      @NonNull LinearLayout statusRow, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.circleImageViewTick = circleImageViewTick;
    this.detailRow = detailRow;
    this.detailview = detailview;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
    this.imageAlert = imageAlert;
    this.isCaptain = isCaptain;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.row = row;
    this.secondary = secondary;
    this.space = space;
    this.statusRow = statusRow;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, no parent-based layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static ListItemDetailPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the item root, which bind
    // needs. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_detail_person, parent, false);
    // Manual attach after inflation; parent must be non-null whenever attachToParent is true, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one in declaration order. The first miss leaves the labeled block with
   * id at the failing value, so later ids are never examined.
   */
  @NonNull
  public static ListItemDetailPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionview;
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // From here the order follows the ids alphabetically, so the order in which missing views
      // are reported is set by their ids, not by their place in the layout.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.circleImageViewTick;
      CircleImageView circleImageViewTick = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewTick == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.detailview;
      LinearLayout detailview = ViewBindings.findChildViewById(rootView, id);
      if (detailview == null) {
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
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Alert image required like the rest. It is checked before is_captain, so if both are absent
      // the error names image_alert.
      id = R.id.image_alert;
      CircleImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = R.id.is_captain;
      CircleImageView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The two status views are checked last. A layout missing only these gets through every
      // earlier lookup before failing.
      id = R.id.status_row;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ListItemDetailPersonBinding((LinearLayout) rootView, actionview, back, barrier,
          barrierEnd, circleImageViewTick, detailRow, detailview, firstName, flipContainer,
          function, image, imageAlert, isCaptain, lastName, nameRow, nameSeparator, row, secondary,
          space, statusRow, textStatus);
    }
    // Resolves the failing id to its full resource name. If only text_status is absent, id equals
    // R.id.text_status and the message ends with the package-qualified name whose tail is
    // id/text_status.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so an incomplete layout surfaces at runtime in whichever caller
    // invoked bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
