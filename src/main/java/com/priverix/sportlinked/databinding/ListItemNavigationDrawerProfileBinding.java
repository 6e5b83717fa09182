/*
 * Holds typed references to the views of the list_item_navigation_drawer_profile layout, so
 * callers do not have to look each view up again. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id, stops at the first one that is
 * absent, and otherwise passes every found view to the constructor. The root must be a
 * LinearLayout, and it fills both rootView and homeArea, so those two fields refer to one object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemNavigationDrawerProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout homeArea;

  @NonNull
  public final ImageView launcherImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView profileSeparator;

  @NonNull
  public final LinearLayout settings;

  public ListItemNavigationDrawerProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView account, @NonNull LinearLayout homeArea, @NonNull ImageView launcherImage,
      @NonNull CircleImageView profileImage, @NonNull ImageView profileSeparator,
      @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.account = account;
    this.homeArea = homeArea;
    this.launcherImage = launcherImage;
    this.profileImage = profileImage;
    this.profileSeparator = profileSeparator;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationDrawerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_navigation_drawer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDrawerProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first id whose view was not found.
    // For example, if account is found and launcher_image is absent, the message names
    // launcher_image and the later ids are never checked.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // The root view itself serves as the home area
      LinearLayout homeArea = (LinearLayout) rootView;

      id = R.id.launcher_image;
      ImageView launcherImage = ViewBindings.findChildViewById(rootView, id);
      if (launcherImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_separator;
      ImageView profileSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileSeparator == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException unless the layout's root is a
      // LinearLayout.
      return new ListItemNavigationDrawerProfileBinding((LinearLayout) rootView, account, homeArea,
          launcherImage, profileImage, profileSeparator, settings);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
