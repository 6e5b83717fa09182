/*
 * Holds typed references to the root LinearLayout and seven required children of one layout, among
 * them a RecyclerView, a NestedScrollView, a TableLayout and a Button. inflate creates the views
 * and hands the root to bind. bind checks each child in field order and stops at the first missing
 * one with a NullPointerException carrying its resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAssignGoalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView assignGoalsTitle;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView listScrollview;

  @NonNull
  public final TableLayout problems;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout status;

  public FragmentAssignGoalsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignGoalsTitle, @NonNull LinearLayout info,
      @NonNull RecyclerView list, @NonNull NestedScrollView listScrollview,
      @NonNull TableLayout problems, @NonNull Button save, @NonNull LinearLayout status) {
    this.rootView = rootView;
    this.assignGoalsTitle = assignGoalsTitle;
    this.info = info;
    this.list = list;
    this.listScrollview = listScrollview;
    this.problems = problems;
    this.save = save;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller places getRoot() in a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root, which bind needs; attaching,
    // when asked, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_assign_goals, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignGoalsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, and a break leaves it at the missing one. For example, a
    // layout without save fails on save even though status is never checked.
    int id;
    missingId: {
      id = R.id.assign_goals_title;
      TextView assignGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignGoalsTitle == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_scrollview;
      NestedScrollView listScrollview = ViewBindings.findChildViewById(rootView, id);
      if (listScrollview == null) {
        break missingId;
      }

      id = R.id.problems;
      TableLayout problems = ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentAssignGoalsBinding((LinearLayout) rootView, assignGoalsTitle, info, list,
          listScrollview, problems, save, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required children surface as this exception rather than as a null field, so every
    // field of an existing binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
