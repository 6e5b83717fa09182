/*
 * Binds list_item_official, holding the LinearLayout root plus the views with ids
 * list_item_official, official_image and title. The inflate overloads create the tree and pass its
 * root to bind. bind looks up those three ids in turn under the root and constructs the binding
 * once all exist. A missing one stops the search and is named in a NullPointerException.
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

public final class ListItemOfficialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemOfficial;

  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final TextView title;

  public ListItemOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemOfficial, @NonNull ImageView officialImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listItemOfficial = listItemOfficial;
    this.officialImage = officialImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.list_item_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfficialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list_item_official is searched under the root like the other ids, and the result is stored
      // in its own field next to rootView.
      id = R.id.list_item_official;
      LinearLayout listItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (listItemOfficial == null) {
        break missingId;
      }

      id = R.id.official_image;
      ImageView officialImage = ViewBindings.findChildViewById(rootView, id);
      if (officialImage == null) {
        break missingId;
      }

      // If list_item_official and official_image are found but title is not, id holds title and
      // the message names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException results unless the root is a LinearLayout.
      return new ListItemOfficialBinding((LinearLayout) rootView, listItemOfficial, officialImage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
