/*
 * Binds the fragment_club_program layout to its LinearLayout root and the one RecyclerView with id
 * list. inflate builds the view tree and hands the root to bind. bind confirms list exists before
 * wrapping both views, and throws an exception naming the id otherwise.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentClubProgramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentClubProgramBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club_program, parent, false);
    // A null parent with attachToParent true would throw at addView, so callers pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.list is shared with other layouts, but the lookup is scoped to this root, so only
      // this tree's view is returned.
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentClubProgramBinding((LinearLayout) rootView, list);
    }
    // Runs only after break missingId; with one required view, id here is always R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
