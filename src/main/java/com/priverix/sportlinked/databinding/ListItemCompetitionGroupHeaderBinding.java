/*
 * Holds typed references to the views of one inflated competition group header row, so callers
 * reach them without repeated lookups. Either inflate method builds the view tree from the layout
 * resource and hands its root to bind. bind resolves every required child by ID and fails on the
 * first one absent, and it can also be called directly on a view inflated elsewhere. The five
 * column slots and the divider are wrapped in their own binding objects, while the header row
 * field is the root itself. All fields are final and are set once in the constructor.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemCompetitionGroupHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the five column fields is a nested binding built from the view found under its include
   * ID, so that sub-layout's views are reached through it.
   */
  @NonNull
  public final IncludeEventIconTextVerticalBinding customColumn0;

  @NonNull
  public final IncludeEventIconTextVerticalBinding customColumn1;

  @NonNull
  public final IncludeEventIconTextVerticalBinding customColumn2;

  @NonNull
  public final IncludeEventIconTextVerticalBinding customColumn3;

  @NonNull
  public final IncludeEventIconTextVerticalBinding customColumn4;

  @NonNull
  public final SeparatorBinding divider;

  @NonNull
  public final ImageView imageDrop;

  @NonNull
  public final LinearLayout layoutCompetitionCountEventHeader;

  @NonNull
  public final LinearLayout layoutExpandableHeader;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  /**
   * Same object as rootView, cast to LinearLayout in bind, so both names refer to the row
   * container.
   */
  @NonNull
  public final LinearLayout rootCompetitionHeaderRow;

  @NonNull
  public final TableLayout tableLayoutExpandableContent;

  public ListItemCompetitionGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEventIconTextVerticalBinding customColumn0,
      @NonNull IncludeEventIconTextVerticalBinding customColumn1,
      @NonNull IncludeEventIconTextVerticalBinding customColumn2,
      @NonNull IncludeEventIconTextVerticalBinding customColumn3,
      @NonNull IncludeEventIconTextVerticalBinding customColumn4,
      @NonNull SeparatorBinding divider, @NonNull ImageView imageDrop,
      @NonNull LinearLayout layoutCompetitionCountEventHeader,
      @NonNull LinearLayout layoutExpandableHeader, @NonNull TextView name,
      @NonNull TextView role, @NonNull LinearLayout rootCompetitionHeaderRow,
      @NonNull TableLayout tableLayoutExpandableContent) {
    this.rootView = rootView;
    this.customColumn0 = customColumn0;
    this.customColumn1 = customColumn1;
    this.customColumn2 = customColumn2;
    this.customColumn3 = customColumn3;
    this.customColumn4 = customColumn4;
    this.divider = divider;
    this.imageDrop = imageDrop;
    this.layoutCompetitionCountEventHeader = layoutCompetitionCountEventHeader;
    this.layoutExpandableHeader = layoutExpandableHeader;
    this.name = name;
    this.role = role;
    this.rootCompetitionHeaderRow = rootCompetitionHeaderRow;
    this.tableLayoutExpandableContent = tableLayoutExpandableContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but the
    // inflater never attaches it; when attachToParent is true, parent must be non-null or addView
    // below throws.
    View root = inflater.inflate(R.layout.list_item_competition_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompetitionGroupHeaderBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being checked, so after a break it names the view that was
    // absent.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below, so no
    // partly filled binding is returned; the lookups run in this fixed order, and the exception
    // reports only the first missing view.
    missingId: {
      id = R.id.custom_column_0;
      View customColumn0 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn0 == null) {
        break missingId;
      }
      // The found include root is handed to the nested binding class's bind; this happens only
      // after the null check above.
      IncludeEventIconTextVerticalBinding binding_customColumn0 = IncludeEventIconTextVerticalBinding.bind(customColumn0);

      id = R.id.custom_column_1;
      View customColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn1 == null) {
        break missingId;
      }
      IncludeEventIconTextVerticalBinding binding_customColumn1 = IncludeEventIconTextVerticalBinding.bind(customColumn1);

      id = R.id.custom_column_2;
      View customColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn2 == null) {
        break missingId;
      }
      IncludeEventIconTextVerticalBinding binding_customColumn2 = IncludeEventIconTextVerticalBinding.bind(customColumn2);

      id = R.id.custom_column_3;
      View customColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn3 == null) {
        break missingId;
      }
      IncludeEventIconTextVerticalBinding binding_customColumn3 = IncludeEventIconTextVerticalBinding.bind(customColumn3);

      id = R.id.custom_column_4;
      View customColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn4 == null) {
        break missingId;
      }
      IncludeEventIconTextVerticalBinding binding_customColumn4 = IncludeEventIconTextVerticalBinding.bind(customColumn4);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      SeparatorBinding binding_divider = SeparatorBinding.bind(divider);

      id = R.id.image_drop;
      // The generic lookup result is assigned to the declared widget type, so a view of another
      // class under this ID throws ClassCastException here rather than breaking to the throw.
      ImageView imageDrop = ViewBindings.findChildViewById(rootView, id);
      if (imageDrop == null) {
        break missingId;
      }

      id = R.id.layout_competition_count_event_header;
      LinearLayout layoutCompetitionCountEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetitionCountEventHeader == null) {
        break missingId;
      }

      id = R.id.layout_expandable_header;
      LinearLayout layoutExpandableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandableHeader == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // No lookup is needed because the header row is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootCompetitionHeaderRow = (LinearLayout) rootView;

      id = R.id.table_layout_expandable_content;
      TableLayout tableLayoutExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutExpandableContent == null) {
        break missingId;
      }

      return new ListItemCompetitionGroupHeaderBinding((LinearLayout) rootView, binding_customColumn0,
          binding_customColumn1, binding_customColumn2, binding_customColumn3, binding_customColumn4,
          binding_divider, imageDrop, layoutCompetitionCountEventHeader, layoutExpandableHeader,
          name, role, rootCompetitionHeaderRow, tableLayoutExpandableContent);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name, e.g. a
    // missing role text gives a message ending in com.priverix.sportlinked:id/role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
