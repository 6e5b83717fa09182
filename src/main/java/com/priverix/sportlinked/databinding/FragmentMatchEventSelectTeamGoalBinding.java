/*
 * Gives typed access to the team goal layout: two CheckBoxes, one for own goal and one for penalty
 * hit, each inside its own LinearLayout container. Exposing the containers separately from the
 * boxes allows a whole row to be addressed, not just its checkbox. inflate builds the tree and
 * passes it to bind. bind resolves the four children in order and throws on the first missing one.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventSelectTeamGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox ownGoal;

  @NonNull
  public final LinearLayout ownGoalContainer;

  @NonNull
  public final CheckBox penaltyHit;

  @NonNull
  public final LinearLayout penaltyHitContainer;

  public FragmentMatchEventSelectTeamGoalBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ownGoal, @NonNull LinearLayout ownGoalContainer,
      @NonNull CheckBox penaltyHit, @NonNull LinearLayout penaltyHitContainer) {
    this.rootView = rootView;
    this.ownGoal = ownGoal;
    this.ownGoalContainer = ownGoalContainer;
    this.penaltyHit = penaltyHit;
    this.penaltyHitContainer = penaltyHitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventSelectTeamGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventSelectTeamGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind casts to
    // LinearLayout. Attachment to parent follows only on request.
    View root = inflater.inflate(R.layout.fragment_match_event_select_team_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventSelectTeamGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that failed. For
    // example, if only penalty_hit_container is absent, the first three lookups pass and the
    // message names that container.
    missingId: {
      id = R.id.own_goal;
      CheckBox ownGoal = ViewBindings.findChildViewById(rootView, id);
      if (ownGoal == null) {
        break missingId;
      }

      id = R.id.own_goal_container;
      LinearLayout ownGoalContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownGoalContainer == null) {
        break missingId;
      }

      id = R.id.penalty_hit;
      CheckBox penaltyHit = ViewBindings.findChildViewById(rootView, id);
      if (penaltyHit == null) {
        break missingId;
      }

      id = R.id.penalty_hit_container;
      LinearLayout penaltyHitContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyHitContainer == null) {
        break missingId;
      }

      // Runs only when all four lookups returned non-null. The root cast throws if the layout's
      // root is not a LinearLayout.
      return new FragmentMatchEventSelectTeamGoalBinding((LinearLayout) rootView, ownGoal,
          ownGoalContainer, penaltyHit, penaltyHitContainer);
    }
    // getResourceName gives the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
