/*
 * Binds the favoritesbar_section_header layout; bind looks up no child views, so the binding holds
 * only its root as a plain View.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class FavoritesbarSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FavoritesbarSectionHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesbarSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesbarSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favoritesbar_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesbarSectionHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. A null root is therefore rejected here
    // with a NullPointerException naming the parameter, before any binding is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FavoritesbarSectionHeaderBinding(rootView);
  }
}
