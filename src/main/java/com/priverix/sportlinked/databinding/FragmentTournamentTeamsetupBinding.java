/*
 * Binds the tournament team setup layout: a LinearLayout root plus a save Button, its LinearLayout
 * container and a SwipeRefreshLayout. The inflate overloads inflate the layout and hand the root
 * to bind, the one place where children are resolved. bind checks save, save_container and
 * swipeContainer in that order and throws on the first one missing; otherwise it passes all of
 * them to the constructor.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTournamentTeamsetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentTournamentTeamsetupBinding(@NonNull LinearLayout rootView, @NonNull Button save,
      @NonNull LinearLayout saveContainer, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.save = save;
    this.saveContainer = saveContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentTeamsetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentTeamsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so attachment happens only through addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tournament_teamsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentTeamsetupBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_container;
      LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new FragmentTournamentTeamsetupBinding((LinearLayout) rootView, save, saveContainer,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full name in package:id/entry form, so a missing container
    // produces a message ending in id/save_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
