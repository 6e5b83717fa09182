/*
 * Gives typed access to the match_event_add_goal_scorer layout: a goal-scorer container, a
 * circular user image and two text views under a ConstraintLayout root. bind checks these four
 * children in turn and stops at the first absent one, throwing with its resource name; otherwise
 * it builds the holder. inflate just creates the tree and delegates to bind. No included layouts
 * are bound here.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class MatchEventAddGoalScorerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerGoalScorer;

  @NonNull
  public final CircleImageView imageUserPlus;

  /**
   * Alias of rootView; both fields point to the same view.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventAddGoalScorer;

  @NonNull
  public final TextView textGoalScorerTitle;

  @NonNull
  public final TextView textSelectGoalScorer;

  public MatchEventAddGoalScorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerGoalScorer, @NonNull CircleImageView imageUserPlus,
      @NonNull ConstraintLayout rootMatchEventAddGoalScorer,
      @NonNull TextView textGoalScorerTitle, @NonNull TextView textSelectGoalScorer) {
    this.rootView = rootView;
    this.containerGoalScorer = containerGoalScorer;
    this.imageUserPlus = imageUserPlus;
    this.rootMatchEventAddGoalScorer = rootMatchEventAddGoalScorer;
    this.textGoalScorerTitle = textGoalScorerTitle;
    this.textSelectGoalScorer = textSelectGoalScorer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventAddGoalScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventAddGoalScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is given; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.match_event_add_goal_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventAddGoalScorerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check leave through break with id set, so one throw site
    // serves all four lookups.
    missingId: {
      LinearLayout containerGoalScorer = ViewBindings.findChildViewById(rootView, R.id.container_goal_scorer);
      if (containerGoalScorer == null) {
        id = R.id.container_goal_scorer;
        break missingId;
      }

      CircleImageView imageUserPlus = ViewBindings.findChildViewById(rootView, R.id.image_user_plus);
      if (imageUserPlus == null) {
        id = R.id.image_user_plus;
        break missingId;
      }

      // The root needs no lookup, but the cast requires a ConstraintLayout root.
      ConstraintLayout rootMatchEventAddGoalScorer = (ConstraintLayout) rootView;

      TextView textGoalScorerTitle = ViewBindings.findChildViewById(rootView, R.id.text_goal_scorer_title);
      if (textGoalScorerTitle == null) {
        id = R.id.text_goal_scorer_title;
        break missingId;
      }

      TextView textSelectGoalScorer = ViewBindings.findChildViewById(rootView, R.id.text_select_goal_scorer);
      if (textSelectGoalScorer == null) {
        id = R.id.text_select_goal_scorer;
        break missingId;
      }

      return new MatchEventAddGoalScorerBinding((ConstraintLayout) rootView, containerGoalScorer,
          imageUserPlus, rootMatchEventAddGoalScorer, textGoalScorerTitle, textSelectGoalScorer);
    }
    // Converts the ID to its resource name. For example, a missing text_select_goal_scorer is
    // reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
