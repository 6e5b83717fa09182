/*
 * Binds the views of the list_item_navigation_drawer_favorite layout, a RelativeLayout root with a
 * club logo, a circular image and a text label, to typed fields. inflate builds the tree and
 * passes it to bind. bind finds the three children by id and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemNavigationDrawerFavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView text;

  /**
   * Stores the three views as given; no lookup or check happens here.
   */
  public ListItemNavigationDrawerFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clubLogo, @NonNull CircleImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDrawerFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static ListItemNavigationDrawerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_drawer_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * club_logo, image and text are checked in that order, and the cast at the end requires a
   * RelativeLayout root.
   */
  @NonNull
  public static ListItemNavigationDrawerFavoriteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemNavigationDrawerFavoriteBinding((RelativeLayout) rootView, clubLogo, image,
          text);
    }
    // id still holds the failing lookup, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
