/*
 * Gives typed access to the views of the match event details layout: a tab strip, a table, two
 * buttons, a frame container and a swipe-refresh container under a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * creates the instance only when all six are found. The fields are final and set once, so a
 * binding always refers to the tree it was made from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchEventDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TableLayout problems;

  @NonNull
  public final Button save;

  @NonNull
  public final FrameLayout summaryContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button toMatchStatus;

  /**
   * Performs no checks; bind is the path that ensures every argument comes from one inflated tree.
   */
  public FragmentMatchEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout indicator, @NonNull TableLayout problems, @NonNull Button save,
      @NonNull FrameLayout summaryContainer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Button toMatchStatus) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.problems = problems;
    this.save = save;
    this.summaryContainer = summaryContainer;
    this.swipeContainer = swipeContainer;
    this.toMatchStatus = toMatchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the layout's own root comes back rather than the
    // parent, which keeps the cast in bind valid. Attaching is done by hand below, and parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_match_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a failed lookup leaves the labelled block it
    // still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.summary_container;
      FrameLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.to_match_status;
      Button toMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (toMatchStatus == null) {
        break missingId;
      }

      return new FragmentMatchEventDetailsBinding((LinearLayout) rootView, indicator, problems,
          save, summaryContainer, swipeContainer, toMatchStatus);
    }
    // getResourceName turns the failing integer id into its readable resource name for the
    // message. Only the first missing view, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
