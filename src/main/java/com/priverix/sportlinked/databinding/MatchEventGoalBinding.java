/*
 * Binds the match_event_goal layout, a LinearLayout root holding two included layouts: one for
 * adding a goal scorer and one showing a selected player. bind finds each include's root by id and
 * hands it to the matching nested binding's bind, so both sub-layouts' views are reached through
 * those bindings. inflate creates the tree first and then takes the same bind path.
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

public final class MatchEventGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view found under include_match_event_add_goal_scorer.
   */
  @NonNull
  public final MatchEventAddGoalScorerBinding includeMatchEventAddGoalScorer;

  /**
   * Nested MatchEventSelectedPlayerBinding over the view found under
   * include_match_event_selected_goal_scorer.
   */
  @NonNull
  public final MatchEventSelectedPlayerBinding includeMatchEventSelectedGoalScorer;

  /**
   * Same instance as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout rootMatchEventGoal;

  public MatchEventGoalBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventAddGoalScorerBinding includeMatchEventAddGoalScorer,
      @NonNull MatchEventSelectedPlayerBinding includeMatchEventSelectedGoalScorer,
      @NonNull LinearLayout rootMatchEventGoal) {
    this.rootView = rootView;
    this.includeMatchEventAddGoalScorer = includeMatchEventAddGoalScorer;
    this.includeMatchEventSelectedGoalScorer = includeMatchEventSelectedGoalScorer;
    this.rootMatchEventGoal = rootMatchEventGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, then added by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.match_event_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventGoalBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.include_match_event_add_goal_scorer;
      View includeMatchEventAddGoalScorer = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventAddGoalScorer == null) {
        break missingId;
      }
      // This is built before the second lookup. If the second include is missing, this nested
      // binding is made and then dropped when the throw below happens.
      MatchEventAddGoalScorerBinding binding_includeMatchEventAddGoalScorer = MatchEventAddGoalScorerBinding.bind(includeMatchEventAddGoalScorer);

      id = R.id.include_match_event_selected_goal_scorer;
      View includeMatchEventSelectedGoalScorer = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSelectedGoalScorer == null) {
        break missingId;
      }
      MatchEventSelectedPlayerBinding binding_includeMatchEventSelectedGoalScorer = MatchEventSelectedPlayerBinding.bind(includeMatchEventSelectedGoalScorer);

      // The cast comes after both includes are found, so a missing include is reported before a
      // wrong root type could fail with ClassCastException.
      LinearLayout rootMatchEventGoal = (LinearLayout) rootView;

      return new MatchEventGoalBinding((LinearLayout) rootView,
          binding_includeMatchEventAddGoalScorer, binding_includeMatchEventSelectedGoalScorer,
          rootMatchEventGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
