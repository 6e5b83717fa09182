/*
 * Binds the include_search_favorites layout, whose root LinearLayout holds a Spinner child kept in
 * a final field. The inflate overloads produce the view tree and pass it to bind. bind requires
 * the Spinner to be present and throws a NullPointerException naming its ID otherwise.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeSearchFavoritesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner searchTypeChooser;

  public IncludeSearchFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner searchTypeChooser) {
    this.rootView = rootView;
    this.searchTypeChooser = searchTypeChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null. A parent given with attachToParent false only
    // lends its layout params.
    View root = inflater.inflate(R.layout.include_search_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_type_chooser;
      Spinner searchTypeChooser = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeChooser == null) {
        break missingId;
      }

      return new IncludeSearchFavoritesBinding((LinearLayout) rootView, searchTypeChooser);
    }
    // Reached only through the break above. getResourceName turns the missing ID into its full
    // resource name, in the form package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
