/*
 * Binds the fragment_club_logo layout, a LinearLayout root, to typed fields for its image preview,
 * three recycler views, save button and swipe-refresh container. inflate builds the view tree from
 * the resource and passes the root to bind. bind looks up each required child by id in a fixed
 * order, from example down to swipeContainer. It stops at the first one missing and throws an
 * exception naming that view. Once built, the binding only holds final references and has no other
 * state.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentClubLogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView example;

  @NonNull
  public final RecyclerView primaryColor;

  @NonNull
  public final Button save;

  @NonNull
  public final RecyclerView secondaryColor;

  @NonNull
  public final RecyclerView shape;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentClubLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView example,
      @NonNull RecyclerView primaryColor, @NonNull Button save,
      @NonNull RecyclerView secondaryColor, @NonNull RecyclerView shape,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.example = example;
    this.primaryColor = primaryColor;
    this.save = save;
    this.secondaryColor = secondaryColor;
    this.shape = shape;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach set to false still gives the root layout params fitting that
    // parent. The manual addView below is the only attaching step.
    View root = inflater.inflate(R.layout.fragment_club_logo, parent, false);
    // attachToParent must be false when parent is null, since parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id before breaking, which keeps id definitely assigned for the code
    // after the block. The first absent view in lookup order is the one reported; if both save and
    // shape were missing, only save is named.
    missingId: {
      // Each lookup's result is assigned to the field's declared type, so a view with the right id
      // but an incompatible class fails with ClassCastException here rather than the missing-view
      // exception.
      ImageView example = ViewBindings.findChildViewById(rootView, R.id.example);
      if (example == null) {
        id = R.id.example;
        break missingId;
      }

      RecyclerView primaryColor = ViewBindings.findChildViewById(rootView, R.id.primary_color);
      if (primaryColor == null) {
        id = R.id.primary_color;
        break missingId;
      }

      Button save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        id = R.id.save;
        break missingId;
      }

      RecyclerView secondaryColor = ViewBindings.findChildViewById(rootView, R.id.secondary_color);
      if (secondaryColor == null) {
        id = R.id.secondary_color;
        break missingId;
      }

      RecyclerView shape = ViewBindings.findChildViewById(rootView, R.id.shape);
      if (shape == null) {
        id = R.id.shape;
        break missingId;
      }

      // This id is written in camelCase, unlike the others, so the R field is R.id.swipeContainer.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, R.id.swipeContainer);
      if (swipeContainer == null) {
        id = R.id.swipeContainer;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentClubLogoBinding((LinearLayout) rootView, example, primaryColor, save,
          secondaryColor, shape, swipeContainer);
    }
    // Only reached by break, with id holding the first missing view; the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
