/*
 * Holds typed references to the views of the fragment_team_manager_edit layout: a LinearLayout
 * root with an info LinearLayout, a RecyclerView list, a NestedScrollView, two buttons, a problems
 * TableLayout, a SwipeRefreshLayout and a team-name TextView. Callers can inflate the layout,
 * which hands the new root to bind, or pass a root they already inflated straight to bind. bind
 * looks up each child by id and builds the object only when all eight are found. Otherwise it
 * throws with the name of the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamManagerEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView listScrollview;

  @NonNull
  public final Button playerspassCheck;

  @NonNull
  public final TableLayout problems;

  @NonNull
  public final Button save;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView teamName;

  public FragmentTeamManagerEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout info,
      @NonNull RecyclerView list, @NonNull NestedScrollView listScrollview,
      @NonNull Button playerspassCheck, @NonNull TableLayout problems, @NonNull Button save,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.info = info;
    this.list = list;
    this.listScrollview = listScrollview;
    this.playerspassCheck = playerspassCheck;
    this.problems = problems;
    this.save = save;
    this.swipeContainer = swipeContainer;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamManagerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamManagerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind can cast it. Attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_manager_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamManagerEditBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block on a miss, which skips the return and lands at the
    // throw.
    missingId: {
      id = R.id.info;
      LinearLayout info = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_scrollview;
      NestedScrollView listScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (listScrollview == null) {
        break missingId;
      }

      id = R.id.playerspass_check;
      Button playerspassCheck = (Button) ViewBindings.findChildViewById(rootView, id);
      if (playerspassCheck == null) {
        break missingId;
      }

      id = R.id.problems;
      TableLayout problems = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = (Button) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentTeamManagerEditBinding((LinearLayout) rootView, info, list, listScrollview,
          playerspassCheck, problems, save, swipeContainer, teamName);
    }
    // getResourceName turns the int id into a package:id/entry name. For example, a miss on
    // R.id.list puts a name ending in id/list into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
