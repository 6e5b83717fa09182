/*
 * Binds the fragment_team_statistics layout, whose root is a NestedScrollView containing five
 * ImageViews (custom_column_0 to custom_column_4), a filter TextView, a filter_container
 * LinearLayout, a names TextView and a team_members_details TableLayout. bind does not look up the
 * content field. It takes it from the root itself, so content and rootView refer to the same
 * NestedScrollView. bind finds every other child by id, in order, and the first one missing stops
 * binding with a NullPointerException that names it. inflate only creates the tree and delegates
 * to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamStatisticsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final NestedScrollView content;

  /**
   * Each of the five column images has its own field and id, custom_column_0 through
   * custom_column_4, and each is required.
   */
  @NonNull
  public final ImageView customColumn0;

  @NonNull
  public final ImageView customColumn1;

  @NonNull
  public final ImageView customColumn2;

  @NonNull
  public final ImageView customColumn3;

  @NonNull
  public final ImageView customColumn4;

  @NonNull
  public final TextView filter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView names;

  @NonNull
  public final TableLayout teamMembersDetails;

  /**
   * Stores the references unchecked; content is expected to be the root itself, as bind passes it.
   */
  public FragmentTeamStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView content, @NonNull ImageView customColumn0,
      @NonNull ImageView customColumn1, @NonNull ImageView customColumn2,
      @NonNull ImageView customColumn3, @NonNull ImageView customColumn4,
      @NonNull TextView filter, @NonNull LinearLayout filterContainer, @NonNull TextView names,
      @NonNull TableLayout teamMembersDetails) {
    this.rootView = rootView;
    this.content = content;
    this.customColumn0 = customColumn0;
    this.customColumn1 = customColumn1;
    this.customColumn2 = customColumn2;
    this.customColumn3 = customColumn3;
    this.customColumn4 = customColumn4;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.names = names;
    this.teamMembersDetails = teamMembersDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the NestedScrollView root rather than parent. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_team_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatisticsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw below can report the one that was missing.
    int id;
    missingId: {
      // content is the root cast to NestedScrollView, with no lookup or null check. A root of
      // another type throws ClassCastException here, before any id is tried.
      NestedScrollView content = (NestedScrollView) rootView;

      id = R.id.custom_column_0;
      ImageView customColumn0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customColumn0 == null) {
        break missingId;
      }

      id = R.id.custom_column_1;
      ImageView customColumn1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customColumn1 == null) {
        break missingId;
      }

      id = R.id.custom_column_2;
      ImageView customColumn2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customColumn2 == null) {
        break missingId;
      }

      id = R.id.custom_column_3;
      ImageView customColumn3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customColumn3 == null) {
        break missingId;
      }

      id = R.id.custom_column_4;
      ImageView customColumn4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customColumn4 == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.team_members_details;
      TableLayout teamMembersDetails = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamMembersDetails == null) {
        break missingId;
      }

      // rootView and content are passed as the same object.
      return new FragmentTeamStatisticsBinding((NestedScrollView) rootView, content, customColumn0,
          customColumn1, customColumn2, customColumn3, customColumn4, filter, filterContainer,
          names, teamMembersDetails);
    }
    // For example, a layout without custom_column_3 reaches here with that id, and the message
    // ends in id/custom_column_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
