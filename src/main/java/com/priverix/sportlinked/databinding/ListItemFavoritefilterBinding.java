/*
 * Binds the list_item_favoritefilter layout, whose LinearLayout root holds one required
 * AppCompatSpinner. inflate creates the tree and passes it to bind, which finds the spinner or
 * throws, then returns both views in a holder of final references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemFavoritefilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner favorites;

  public ListItemFavoritefilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner favorites) {
    this.rootView = rootView;
    this.favorites = favorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoritefilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params, while inflate
    // still returns the item root for bind.
    View root = inflater.inflate(R.layout.list_item_favoritefilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritefilterBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: the id is checked at once and
    // reported by name if absent.
    int id = R.id.favorites;
    AppCompatSpinner favorites = ViewBindings.findChildViewById(rootView, id);
    if (favorites == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemFavoritefilterBinding((LinearLayout) rootView, favorites);
  }
}
