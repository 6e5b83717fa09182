/*
 * Binds the fragment_match_details_presence_transport_list layout and keeps only its
 * ConstraintLayout root, since nothing inside it is referenced by id. Both inflate overloads lead
 * into bind, which rejects a null root and casts it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class FragmentMatchDetailsPresenceTransportListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentMatchDetailsPresenceTransportListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsPresenceTransportListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsPresenceTransportListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the result is its own root, then attached by hand when
    // requested; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_match_details_presence_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsPresenceTransportListBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is only an annotation; without it a null root would
    // pass the cast and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMatchDetailsPresenceTransportListBinding((ConstraintLayout) rootView);
  }
}
