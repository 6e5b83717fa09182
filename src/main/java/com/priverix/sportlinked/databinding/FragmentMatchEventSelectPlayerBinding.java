/*
 * Gives typed access to the player selection layout, whose root view is itself a RecyclerView.
 * bind performs no child lookup; it exposes the root twice, as rootView and as list. No
 * missing-view error by id can occur here.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventSelectPlayerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentMatchEventSelectPlayerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventSelectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventSelectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_event_select_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventSelectPlayerBinding bind(@NonNull View rootView) {
    // An explicit null check, because without a child lookup nothing else would dereference
    // rootView before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView end up as the same object, so scrolling or adapter changes made through
    // either affect the single RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentMatchEventSelectPlayerBinding((RecyclerView) rootView, list);
  }
}
