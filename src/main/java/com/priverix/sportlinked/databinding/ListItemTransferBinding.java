/*
 * Ties the views of the list_item_transfer layout to typed, final fields for one transfer row.
 * inflate builds the tree and hands its root to bind, which looks up twenty-two required views by
 * id below the root and takes the root itself as listItemDetail. It then either builds the binding
 * or throws with the first missing id. The from, to and union groups each have a container, logo,
 * name and status view, with a city for from and to and remarks for union. Every view is found
 * from the root on its own, so no lookup checks that a view sits inside its group's container.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemTransferBinding implements ViewBinding {
  /**
   * Root of the row. The same object is also stored in listItemDetail, so changes through either
   * field affect one view.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dispensations;

  @NonNull
  public final TableRow dispensationsContainer;

  @NonNull
  public final TextView fromClubCity;

  @NonNull
  public final ImageView fromClubLogo;

  @NonNull
  public final TextView fromClubName;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final ImageView fromStatus;

  /**
   * Not looked up by id: bind fills it with the root cast to LinearLayout, so through bind it
   * always equals rootView.
   */
  @NonNull
  public final LinearLayout listItemDetail;

  @NonNull
  public final TextView sportId;

  @NonNull
  public final TextView stickyTransfer;

  @NonNull
  public final TextView toClubCity;

  @NonNull
  public final ImageView toClubLogo;

  @NonNull
  public final TextView toClubName;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final ImageView toStatus;

  @NonNull
  public final TableLayout transferDetails;

  @NonNull
  public final LinearLayout unionContainer;

  @NonNull
  public final ImageView unionLogo;

  @NonNull
  public final TextView unionName;

  @NonNull
  public final TextView unionRemarks;

  @NonNull
  public final ImageView unionStatus;

  /**
   * Takes twenty-four views by position, many of the same type, so swapping two TextView or
   * ImageView arguments still compiles and binds the wrong view. The order must match the call in
   * bind.
   */
  public ListItemTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView createDate,
      @NonNull TextView date, @NonNull TextView dispensations,
      @NonNull TableRow dispensationsContainer, @NonNull TextView fromClubCity,
      @NonNull ImageView fromClubLogo, @NonNull TextView fromClubName,
      @NonNull LinearLayout fromContainer, @NonNull ImageView fromStatus,
      @NonNull LinearLayout listItemDetail, @NonNull TextView sportId,
      @NonNull TextView stickyTransfer, @NonNull TextView toClubCity,
      @NonNull ImageView toClubLogo, @NonNull TextView toClubName,
      @NonNull LinearLayout toContainer, @NonNull ImageView toStatus,
      @NonNull TableLayout transferDetails, @NonNull LinearLayout unionContainer,
      @NonNull ImageView unionLogo, @NonNull TextView unionName, @NonNull TextView unionRemarks,
      @NonNull ImageView unionStatus) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.date = date;
    this.dispensations = dispensations;
    this.dispensationsContainer = dispensationsContainer;
    this.fromClubCity = fromClubCity;
    this.fromClubLogo = fromClubLogo;
    this.fromClubName = fromClubName;
    this.fromContainer = fromContainer;
    this.fromStatus = fromStatus;
    this.listItemDetail = listItemDetail;
    this.sportId = sportId;
    this.stickyTransfer = stickyTransfer;
    this.toClubCity = toClubCity;
    this.toClubLogo = toClubLogo;
    this.toClubName = toClubName;
    this.toContainer = toContainer;
    this.toStatus = toStatus;
    this.transferDetails = transferDetails;
    this.unionContainer = unionContainer;
    this.unionLogo = unionLogo;
    this.unionName = unionName;
    this.unionRemarks = unionRemarks;
    this.unionStatus = unionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent. The
    // addView below then attaches it, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Every lookup sets id before searching, so on any break id holds the first missing view in
    // this order. For example, with create_date present and date absent, the error names date and
    // the later views, up to the union ones, are never searched.
    missingId: {
      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dispensations;
      TextView dispensations = ViewBindings.findChildViewById(rootView, id);
      if (dispensations == null) {
        break missingId;
      }

      id = R.id.dispensations_container;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id that is not a TableRow throws ClassCastException instead of counting as
      // missing.
      TableRow dispensationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dispensationsContainer == null) {
        break missingId;
      }

      id = R.id.from_club_city;
      TextView fromClubCity = ViewBindings.findChildViewById(rootView, id);
      if (fromClubCity == null) {
        break missingId;
      }

      id = R.id.from_club_logo;
      ImageView fromClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromClubLogo == null) {
        break missingId;
      }

      id = R.id.from_club_name;
      TextView fromClubName = ViewBindings.findChildViewById(rootView, id);
      if (fromClubName == null) {
        break missingId;
      }

      id = R.id.from_container;
      LinearLayout fromContainer = ViewBindings.findChildViewById(rootView, id);
      if (fromContainer == null) {
        break missingId;
      }

      id = R.id.from_status;
      ImageView fromStatus = ViewBindings.findChildViewById(rootView, id);
      if (fromStatus == null) {
        break missingId;
      }

      // Leaves id unchanged and can never cause a break, so it is never reported as missing. A
      // root that is not a LinearLayout throws ClassCastException here, before sport_id and the
      // later lookups run.
      LinearLayout listItemDetail = (LinearLayout) rootView;

      id = R.id.sport_id;
      TextView sportId = ViewBindings.findChildViewById(rootView, id);
      if (sportId == null) {
        break missingId;
      }

      id = R.id.sticky_transfer;
      TextView stickyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (stickyTransfer == null) {
        break missingId;
      }

      id = R.id.to_club_city;
      TextView toClubCity = ViewBindings.findChildViewById(rootView, id);
      if (toClubCity == null) {
        break missingId;
      }

      id = R.id.to_club_logo;
      ImageView toClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (toClubLogo == null) {
        break missingId;
      }

      id = R.id.to_club_name;
      TextView toClubName = ViewBindings.findChildViewById(rootView, id);
      if (toClubName == null) {
        break missingId;
      }

      id = R.id.to_container;
      LinearLayout toContainer = ViewBindings.findChildViewById(rootView, id);
      if (toContainer == null) {
        break missingId;
      }

      id = R.id.to_status;
      ImageView toStatus = ViewBindings.findChildViewById(rootView, id);
      if (toStatus == null) {
        break missingId;
      }

      id = R.id.transfer_details;
      TableLayout transferDetails = ViewBindings.findChildViewById(rootView, id);
      if (transferDetails == null) {
        break missingId;
      }

      id = R.id.union_container;
      LinearLayout unionContainer = ViewBindings.findChildViewById(rootView, id);
      if (unionContainer == null) {
        break missingId;
      }

      id = R.id.union_logo;
      ImageView unionLogo = ViewBindings.findChildViewById(rootView, id);
      if (unionLogo == null) {
        break missingId;
      }

      id = R.id.union_name;
      TextView unionName = ViewBindings.findChildViewById(rootView, id);
      if (unionName == null) {
        break missingId;
      }

      id = R.id.union_remarks;
      TextView unionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (unionRemarks == null) {
        break missingId;
      }

      id = R.id.union_status;
      ImageView unionStatus = ViewBindings.findChildViewById(rootView, id);
      if (unionStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups found a view. The root is passed twice, once as
      // rootView and once as listItemDetail.
      return new ListItemTransferBinding((LinearLayout) rootView, createDate, date, dispensations,
          dispensationsContainer, fromClubCity, fromClubLogo, fromClubName, fromContainer,
          fromStatus, listItemDetail, sportId, stickyTransfer, toClubCity, toClubLogo, toClubName,
          toContainer, toStatus, transferDetails, unionContainer, unionLogo, unionName,
          unionRemarks, unionStatus);
    }
    // Converts the numeric id into its package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
