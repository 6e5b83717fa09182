/*
 * View binding for the personal questionnaires layout. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by id and keeps it in a final field. If any child is
 * absent, it fails with that id's resource name.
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

/**
 * Holds the fragment_personal_questionnaires view tree: the tabs, the swipe container and the
 * included pager layout.
 */
public final class FragmentPersonalQuestionnairesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeViewpager2Binding includeContainerViewpager2;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentPersonalQuestionnairesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeViewpager2Binding includeContainerViewpager2,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.includeContainerViewpager2 = includeContainerViewpager2;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalQuestionnairesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalQuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the root view itself is returned and then
    // added by hand; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_personal_questionnaires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalQuestionnairesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The block ends normally only through the return; reaching the code after it means a required
    // view was absent.
    missingId: {
      id = R.id.include_container_viewpager2;
      View includeContainerViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (includeContainerViewpager2 == null) {
        break missingId;
      }
      // The included layout gets its own binding over the found view before the remaining lookups
      // run.
      IncludeViewpager2Binding binding_includeContainerViewpager2 = IncludeViewpager2Binding.bind(includeContainerViewpager2);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException once all three children are found.
      return new FragmentPersonalQuestionnairesBinding((LinearLayout) rootView,
          binding_includeContainerViewpager2, swipeContainer, tabLayout);
    }
    // e.g. if tab_layout is absent, id holds R.id.tab_layout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
