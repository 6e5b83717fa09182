/*
 * Binds the fragment_match_details_my_team layout and exposes only its ConstraintLayout root,
 * because no child view is looked up by id. inflate builds the tree and passes it to bind, which
 * checks the root and casts it.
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

public final class FragmentMatchDetailsMyTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentMatchDetailsMyTeamBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_details_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsMyTeamBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds in Java, so without this
    // check a null root would be stored in rootView; a root that is not a ConstraintLayout fails
    // at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMatchDetailsMyTeamBinding((ConstraintLayout) rootView);
  }
}
