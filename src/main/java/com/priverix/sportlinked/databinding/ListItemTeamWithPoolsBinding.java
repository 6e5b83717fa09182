/*
 * Wraps the team row layout so callers can reach its views through typed fields instead of looking
 * each one up. The two inflate overloads build the view tree, and bind then finds every required
 * child by id, in a fixed order, and packs them into one immutable holder. The divider child is
 * wrapped in its own SeparatorBinding rather than kept as a bare View. The table field is not
 * looked up at all: it is the root itself. If any required child is absent, bind stops at the
 * first gap and throws instead of returning a partial object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemTeamWithPoolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView function;

  @NonNull
  public final ConstraintLayout headerRow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final TextView secondary;

  /**
   * Same object as rootView: bind casts the root itself instead of finding a child with this name.
   */
  @NonNull
  public final LinearLayout table;

  @NonNull
  public final LinearLayout tableStatistics;

  /**
   * Only stores the references it is given, with no checks; bind is the path that guarantees every
   * argument was found in the same tree.
   */
  public ListItemTeamWithPoolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailRow, @NonNull SeparatorBinding divider,
      @NonNull TextView firstName, @NonNull TextView function,
      @NonNull ConstraintLayout headerRow, @NonNull ImageView image, @NonNull TextView lastName,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator, @NonNull TextView secondary,
      @NonNull LinearLayout table, @NonNull LinearLayout tableStatistics) {
    this.rootView = rootView;
    this.detailRow = detailRow;
    this.divider = divider;
    this.firstName = firstName;
    this.function = function;
    this.headerRow = headerRow;
    this.image = image;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.secondary = secondary;
    this.table = table;
    this.tableStatistics = tableStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamWithPoolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; the caller must
    // supply them if it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamWithPoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the tree
    // detached. It is attached only through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_team_with_pools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamWithPoolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so on a break id still names the view that was not
    // found.
    missingId: {
      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View because its children belong to SeparatorBinding; that bind call may
      // throw in turn if the included layout lacks one of its own children.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding dividerBinding = SeparatorBinding.bind(divider);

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

      id = R.id.header_row;
      ConstraintLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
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

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Needs no lookup, but the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout table = (LinearLayout) rootView;

      id = R.id.table_statistics;
      LinearLayout tableStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistics == null) {
        break missingId;
      }

      return new ListItemTeamWithPoolsBinding((LinearLayout) rootView, detailRow, dividerBinding,
          firstName, function, headerRow, image, lastName, nameRow, nameSeparator, secondary, table,
          tableStatistics);
    }
    // Reached only by a break. For example, if detail_row exists but divider does not, id holds
    // R.id.divider and the message ends with divider's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
