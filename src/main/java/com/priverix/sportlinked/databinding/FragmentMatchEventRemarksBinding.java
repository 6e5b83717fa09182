/*
 * Gives typed access to the remarks layout: a LinearLayout root holding a home team container and
 * an EditText. inflate builds the tree and hands it to bind. bind resolves both children by id and
 * throws naming the first one absent, so a returned binding always has both fields set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventRemarksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeTeamContainer;

  @NonNull
  public final EditText remarks;

  public FragmentMatchEventRemarksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeTeamContainer, @NonNull EditText remarks) {
    this.rootView = rootView;
    this.homeTeamContainer = homeTeamContainer;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own LinearLayout. It is
    // added to parent only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_match_event_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventRemarksBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return, so control reaches the exception with id
    // still set to the view that could not be found. For example, a layout lacking only the
    // remarks field reports that id, not the container's.
    missingId: {
      id = R.id.home_team_container;
      LinearLayout homeTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamContainer == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      return new FragmentMatchEventRemarksBinding((LinearLayout) rootView, homeTeamContainer,
          remarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
