/*
 * Binds the list_item_favoritesbar_facility layout into a holder with its LinearLayout root, a
 * first_name TextView and an image of type CircleImageView. inflate creates the tree and calls
 * bind. bind requires both child views, checks them in that order and throws on the first one that
 * is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemFavoritesbarFacilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  /**
   * Declared as CircleImageView, so the layout must put a view of that class under image; a plain
   * ImageView there fails inside bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  public ListItemFavoritesbarFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstName, @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoritesbarFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritesbarFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_favoritesbar_facility, parent, false);
    if (attachToParent) {
      // parent is only used when attachToParent is true, and it must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritesbarFacilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      // The variable's type does the cast, so the null check below only catches an absent view,
      // not one of the wrong class.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; the cast of the root is the final check.
      return new ListItemFavoritesbarFacilityBinding((LinearLayout) rootView, firstName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
