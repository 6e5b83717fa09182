/*
 * Holds typed references to the views of the standings header row, so callers can fill its text
 * fields without looking views up by ID. Either inflate overload builds the layout and passes its
 * root to bind. bind can also be called directly on a view that is already inflated. It finds each
 * required child by ID and constructs the instance, or throws on the first child it cannot find.
 * Every field is final and points into the one view tree that getRoot returns.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemStandingsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goalDifference;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView goalsAgainst;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nrDraws;

  @NonNull
  public final TextView nrLosses;

  @NonNull
  public final TextView nrMatches;

  @NonNull
  public final TextView nrPoints;

  @NonNull
  public final TextView nrWins;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout rankingRow;

  public ListItemStandingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goalDifference, @NonNull TextView goals, @NonNull TextView goalsAgainst,
      @NonNull TextView name, @NonNull TextView nrDraws, @NonNull TextView nrLosses,
      @NonNull TextView nrMatches, @NonNull TextView nrPoints, @NonNull TextView nrWins,
      @NonNull LinearLayout rankingRow) {
    this.rootView = rootView;
    this.goalDifference = goalDifference;
    this.goals = goals;
    this.goalsAgainst = goalsAgainst;
    this.name = name;
    this.nrDraws = nrDraws;
    this.nrLosses = nrLosses;
    this.nrMatches = nrMatches;
    this.nrPoints = nrPoints;
    this.nrWins = nrWins;
    this.rankingRow = rankingRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller has to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for that
    // parent. It still returns the layout root itself rather than the parent, and attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_standings_header, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as the single failure exit. id is set before every lookup, so when
    // a lookup returns null and breaks out, id still holds the ID that was missing. Lookups run in
    // the order written, so only the first missing view is reported. For example, if both goals
    // and name are absent, the message names goals.
    missingId: {
      id = R.id.goal_difference;
      TextView goalDifference = ViewBindings.findChildViewById(rootView, id);
      if (goalDifference == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goals_against;
      TextView goalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (goalsAgainst == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nr_draws;
      TextView nrDraws = ViewBindings.findChildViewById(rootView, id);
      if (nrDraws == null) {
        break missingId;
      }

      id = R.id.nr_losses;
      TextView nrLosses = ViewBindings.findChildViewById(rootView, id);
      if (nrLosses == null) {
        break missingId;
      }

      id = R.id.nr_matches;
      TextView nrMatches = ViewBindings.findChildViewById(rootView, id);
      if (nrMatches == null) {
        break missingId;
      }

      id = R.id.nr_points;
      TextView nrPoints = ViewBindings.findChildViewById(rootView, id);
      if (nrPoints == null) {
        break missingId;
      }

      id = R.id.nr_wins;
      TextView nrWins = ViewBindings.findChildViewById(rootView, id);
      if (nrWins == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view exception below.
      LinearLayout rankingRow = (LinearLayout) rootView;

      return new ListItemStandingsHeaderBinding((LinearLayout) rootView, goalDifference, goals,
          goalsAgainst, name, nrDraws, nrLosses, nrMatches, nrPoints, nrWins, rankingRow);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/name
    // form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
