/*
 * Binds the fragment_matchform_formation_parent layout, whose root LinearLayout is itself the
 * container, so bind does no id lookups at all. inflate builds the tree, and bind only checks for
 * null and casts.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class FragmentMatchformFormationParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  public FragmentMatchformFormationParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchformFormationParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchformFormationParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matchform_formation_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchformFormationParentBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull is not enforced. Without this check, a null rootView
    // would pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView end up as the same object, so a change made through either field
    // affects one view.
    LinearLayout container = (LinearLayout) rootView;

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentMatchformFormationParentBinding((LinearLayout) rootView, container);
  }
}
