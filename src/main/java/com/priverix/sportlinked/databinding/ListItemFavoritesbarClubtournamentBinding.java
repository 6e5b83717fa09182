/*
 * Binds the list_item_favoritesbar_clubtournament layout. inflate builds the tree from that
 * resource, and bind wraps the LinearLayout root with its first_name TextView and its image
 * ImageView. Both child views are required and are looked up in that order; the first absent one
 * is named in a NullPointerException, so a returned holder never carries a null view.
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

public final class ListItemFavoritesbarClubtournamentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView image;

  public ListItemFavoritesbarClubtournamentBinding(@NonNull LinearLayout rootView,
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
  public static ListItemFavoritesbarClubtournamentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritesbarClubtournamentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_favoritesbar_clubtournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritesbarClubtournamentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.first_name;
      // If the view under first_name exists but is not a TextView, the assignment throws
      // ClassCastException rather than reaching the null check.
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ListItemFavoritesbarClubtournamentBinding((LinearLayout) rootView, firstName,
          image);
    }
    // Reached only through break, with id naming the failed lookup: for example, a name ending in
    // :id/image when first_name was found but image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
