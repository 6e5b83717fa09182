/*
 * Binds the list_item_favoritesbar_club layout to a holder with its LinearLayout root, a TextView
 * and an ImageView. inflate produces the tree and calls bind. bind looks up first_name and then
 * image, and throws on the first one missing, so a returned holder always has both views.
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

public final class ListItemFavoritesbarClubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView image;

  public ListItemFavoritesbarClubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstName, @NonNull ImageView image) {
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
  public static ListItemFavoritesbarClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritesbarClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; the optional attach happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favoritesbar_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritesbarClubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // Checked only when first_name was found, so if both are missing, the message names
      // first_name.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting rootView last means a root that is not a LinearLayout fails with
      // ClassCastException only after both lookups pass.
      return new ListItemFavoritesbarClubBinding((LinearLayout) rootView, firstName, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
