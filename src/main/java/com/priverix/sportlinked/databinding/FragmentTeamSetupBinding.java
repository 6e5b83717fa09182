/*
 * Gives typed access to the fragment_team_setup layout: a LinearLayout root with captain and
 * official approve buttons, a flip_parent LinearLayout, a RecyclerView list, a problems
 * TableLayout and a SwipeRefreshLayout. inflate builds the view tree and passes its root to bind.
 * bind resolves all six children by id before it constructs the binding. If any lookup misses, no
 * binding is created, and a NullPointerException carries the resource name of the missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamSetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button captainApprove;

  @NonNull
  public final LinearLayout flipParent;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button officialApprove;

  @NonNull
  public final TableLayout problems;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Assigns fields without checks, so only bind guarantees the references are non-null.
   */
  public FragmentTeamSetupBinding(@NonNull LinearLayout rootView, @NonNull Button captainApprove,
      @NonNull LinearLayout flipParent, @NonNull RecyclerView list,
      @NonNull Button officialApprove, @NonNull TableLayout problems,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.captainApprove = captainApprove;
    this.flipParent = flipParent;
    this.list = list;
    this.officialApprove = officialApprove;
    this.problems = problems;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root itself, which bind casts.
    // When attachToParent is true the view is added to parent afterwards, so parent must not be
    // null then.
    View root = inflater.inflate(R.layout.fragment_team_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSetupBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null.
    int id;
    // Lookups run in the order written. For example, if both list and problems are absent, the
    // break at list fires first and only list is reported.
    missingId: {
      id = R.id.captain_approve;
      Button captainApprove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (captainApprove == null) {
        break missingId;
      }

      id = R.id.flip_parent;
      LinearLayout flipParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flipParent == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.official_approve;
      Button officialApprove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (officialApprove == null) {
        break missingId;
      }

      id = R.id.problems;
      TableLayout problems = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new FragmentTeamSetupBinding((LinearLayout) rootView, captainApprove, flipParent, list,
          officialApprove, problems, swipeContainer);
    }
    // getResourceName maps the int id to a package:id/entry string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
