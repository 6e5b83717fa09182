/*
 * Holds the fragment_match_details_officials layout: a ConstraintLayout root with a LinearLayout,
 * a NestedScrollView and a RecyclerView found by id. Callers get an instance from inflate or bind.
 * bind resolves the three children in turn and throws if any is missing, so every field of a
 * returned object refers to a real view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchDetailsOfficialsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView officials;

  public FragmentMatchDetailsOfficialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView officials) {
    this.rootView = rootView;
    this.ad = ad;
    this.nestedScrollView = nestedScrollView;
    this.officials = officials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsOfficialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsOfficialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true the new root is appended
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_match_details_officials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsOfficialsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out reports the first missing child in the
    // order ad, nestedScrollView, officials, even if later ones are missing too.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.officials;
      RecyclerView officials = ViewBindings.findChildViewById(rootView, id);
      if (officials == null) {
        break missingId;
      }

      return new FragmentMatchDetailsOfficialsBinding((ConstraintLayout) rootView, ad,
          nestedScrollView, officials);
    }
    // getResourceName gives the readable package:type/name form of the failing id, so the
    // NullPointerException names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
