/*
 * Wraps the fragment_team_selection layout, a RelativeLayout root holding one RecyclerView with id
 * team_members. bind finds that RecyclerView and returns the binding, or throws a
 * NullPointerException naming the id when it is absent. The inflate overloads create the layout
 * and delegate to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView teamMembers;

  public FragmentTeamSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView teamMembers) {
    this.rootView = rootView;
    this.teamMembers = teamMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the RelativeLayout root itself; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_team_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.team_members;
      RecyclerView teamMembers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teamMembers == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTeamSelectionBinding((RelativeLayout) rootView, teamMembers);
    }
    // With a single lookup, a miss here always means team_members was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
