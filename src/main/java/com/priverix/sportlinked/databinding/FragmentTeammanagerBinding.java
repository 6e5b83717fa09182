/*
 * Holds typed references to the team manager layout's LinearLayout root, its TabLayout and its
 * SwipeRefreshLayout. Both inflate overloads end in bind, which callers may also use on a view
 * already inflated from this layout. bind resolves each child by id and throws if one is absent,
 * so every instance it returns has all three fields set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTeammanagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentTeammanagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeammanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeammanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. parent only supplies layout params, and addView
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teammanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeammanagerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first failed lookup leaves the block with id still naming that view. For example, if
    // indicator is found but swipeContainer is not, the error names swipeContainer.
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentTeammanagerBinding((LinearLayout) rootView, indicator, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
