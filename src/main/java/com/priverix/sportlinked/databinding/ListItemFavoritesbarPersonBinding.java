/*
 * Binds the list_item_favoritesbar_person layout: a LinearLayout root with three required
 * children, an ImageView under back, a TextView under first_name and a CircleImageView under
 * image. inflate builds the tree and passes its root to bind. bind resolves the children in that
 * order and stops at the first one missing, naming its id in a NullPointerException.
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

public final class ListItemFavoritesbarPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike image, this is held as a plain ImageView, so any ImageView subclass under back is
   * accepted.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final CircleImageView image;

  public ListItemFavoritesbarPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull TextView firstName, @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.back = back;
    this.firstName = firstName;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoritesbarPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritesbarPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params,
    // while inflate still returns the item root.
    View root = inflater.inflate(R.layout.list_item_favoritesbar_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritesbarPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // back is checked first, so a layout lacking both back and image reports back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ListItemFavoritesbarPersonBinding((LinearLayout) rootView, back, firstName, image);
    }
    // The resource name comes from the id of the last lookup tried: for example, one ending in
    // :id/image when back and first_name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
