/*
 * Binds the fragment_volunteer_task_details layout, giving typed access to its FrameLayout root, a
 * SwipeRefreshLayout and a RecyclerView under id volunteers. Both inflate overloads end in bind,
 * which checks swipeContainer first and volunteers second. It throws a NullPointerException naming
 * whichever view it finds missing first.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentVolunteerTaskDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView volunteers;

  /**
   * Only assigns fields; the references are guaranteed present only when they come from bind.
   */
  public FragmentVolunteerTaskDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView volunteers) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.volunteers = volunteers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolunteerTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolunteerTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_volunteer_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolunteerTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookup order decides which id is reported. With both views absent the message names
    // swipeContainer, because the break happens before volunteers is searched.
    missingId: {
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.volunteers;
      RecyclerView volunteers = ViewBindings.findChildViewById(rootView, id);
      if (volunteers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentVolunteerTaskDetailsBinding((FrameLayout) rootView, swipeContainer,
          volunteers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
