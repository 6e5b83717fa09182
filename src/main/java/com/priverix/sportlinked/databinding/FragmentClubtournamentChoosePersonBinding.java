/*
 * Binds the fragment_clubtournament_choose_person layout to its LinearLayout root, an info
 * section, and a RecyclerView with id list. inflate builds the view tree from the resource and
 * passes the root to bind. bind checks info and then list, and throws an exception naming the
 * first absent one.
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

public final class FragmentClubtournamentChoosePersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RecyclerView list;

  public FragmentClubtournamentChoosePersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout info, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.info = info;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubtournamentChoosePersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubtournamentChoosePersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater is never asked to attach the view.
    View root = inflater.inflate(R.layout.fragment_clubtournament_choose_person, parent, false);
    // parent must be non-null when this flag is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubtournamentChoosePersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // info is looked up before list, so if both are missing the exception names info.
      LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      // The lookup is confined to this root, so the list id reused by other layouts does not
      // clash.
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      // Both children were found; the cast still needs the root to be a LinearLayout.
      return new FragmentClubtournamentChoosePersonBinding((LinearLayout) rootView, info, list);
    }
    // Reached only via break, with id holding whichever of the two views was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
