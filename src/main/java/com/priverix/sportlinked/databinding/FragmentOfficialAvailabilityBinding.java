/*
 * Binds the fragment_official_availability layout, exposing its Button and RecyclerView beside the
 * LinearLayout root. inflate produces the tree and bind resolves the two children by id in a fixed
 * order, blackout first. When both are absent, the error names blackout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentOfficialAvailabilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button blackout;

  /**
   * The RecyclerView is handed over as found; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView list;

  public FragmentOfficialAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull Button blackout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.blackout = blackout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params. The false flag keeps
    // inflate from returning parent in place of the root.
    View root = inflater.inflate(R.layout.fragment_official_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialAvailabilityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.blackout;
      Button blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast still requires a LinearLayout.
      return new FragmentOfficialAvailabilityBinding((LinearLayout) rootView, blackout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
