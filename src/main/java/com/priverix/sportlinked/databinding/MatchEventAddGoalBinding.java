/*
 * Gives typed access to the match_event_add_goal layout, a LinearLayout that nests a goal block, a
 * time-selection block and a team toggle bar. bind finds each include by ID and hands it to that
 * sub-layout's own bind, so binding this object binds the nested ones too. inflate builds the tree
 * and then calls bind. MatchEventAddWidgetBinding nests this class under the include_add_goal ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ToggleBarComponent;

public final class MatchEventAddGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MatchEventGoalBinding includeMatchEventGoal;

  @NonNull
  public final MatchEventTimeSelectionBinding includeMatchEventTimeSelection;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout rootMatchEventAddGoal;

  @NonNull
  public final ToggleBarComponent toggleBarComponentGoalTeamsSection;

  public MatchEventAddGoalBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventGoalBinding includeMatchEventGoal,
      @NonNull MatchEventTimeSelectionBinding includeMatchEventTimeSelection,
      @NonNull LinearLayout rootMatchEventAddGoal,
      @NonNull ToggleBarComponent toggleBarComponentGoalTeamsSection) {
    this.rootView = rootView;
    this.includeMatchEventGoal = includeMatchEventGoal;
    this.includeMatchEventTimeSelection = includeMatchEventTimeSelection;
    this.rootMatchEventAddGoal = rootMatchEventAddGoal;
    this.toggleBarComponentGoalTeamsSection = toggleBarComponentGoalTeamsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does that when attachToParent is set, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.match_event_add_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventAddGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View includeMatchEventGoal = ViewBindings.findChildViewById(rootView, R.id.include_match_event_goal);
      if (includeMatchEventGoal == null) {
        id = R.id.include_match_event_goal;
        break missingId;
      }
      // The nested bind throws its own exception if one of the goal block's inner views is
      // missing, before later views here are checked.
      MatchEventGoalBinding binding_includeMatchEventGoal = MatchEventGoalBinding.bind(includeMatchEventGoal);

      View includeMatchEventTimeSelection = ViewBindings.findChildViewById(rootView, R.id.include_match_event_time_selection);
      if (includeMatchEventTimeSelection == null) {
        id = R.id.include_match_event_time_selection;
        break missingId;
      }
      MatchEventTimeSelectionBinding binding_includeMatchEventTimeSelection = MatchEventTimeSelectionBinding.bind(includeMatchEventTimeSelection);

      // Taken from the root itself, so unlike the other fields it needs no null check.
      LinearLayout rootMatchEventAddGoal = (LinearLayout) rootView;

      // Checked last, so if it is missing, the two nested bindings already built are dropped and
      // the error names this toggle bar.
      ToggleBarComponent toggleBarComponentGoalTeamsSection = ViewBindings.findChildViewById(rootView, R.id.toggle_bar_component_goal_teams_section);
      if (toggleBarComponentGoalTeamsSection == null) {
        id = R.id.toggle_bar_component_goal_teams_section;
        break missingId;
      }

      return new MatchEventAddGoalBinding((LinearLayout) rootView, binding_includeMatchEventGoal,
          binding_includeMatchEventTimeSelection, rootMatchEventAddGoal,
          toggleBarComponentGoalTeamsSection);
    }
    // This is the resource name of the first missing ID. For example, it is
    // toggle_bar_component_goal_teams_section when only the toggle bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
