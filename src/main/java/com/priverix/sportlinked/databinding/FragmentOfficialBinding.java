/*
 * Binds the fragment_official layout, a LinearLayout root holding a TabLayout and a
 * SwipeRefreshLayout. inflate builds the tree and bind resolves both children by id, indicator
 * before swipeContainer. It returns the binding or throws with the first missing name.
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

public final class FragmentOfficialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  /**
   * Only the refresh container has a field; anything it wraps must be reached through
   * swipeContainer or a separate lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentOfficialBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator,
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
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is built with no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the binding's root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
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

      // Both views were found; the cast to LinearLayout is the last step that can fail.
      return new FragmentOfficialBinding((LinearLayout) rootView, indicator, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
