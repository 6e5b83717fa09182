/*
 * Ties the views of the list_item_tournament_standings_header layout to typed, final fields so
 * callers can fill the header row without their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind searches below the root for ten required children by id,
 * then either returns a binding holding them all or throws with the first id it could not find.
 * The constructor only stores what it is given, so bind is the step that makes sure every field
 * refers to a real view.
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

public final class ListItemTournamentStandingsHeaderBinding implements ViewBinding {
  /**
   * Same object that bind receives. It is cast to LinearLayout only after every lookup succeeds,
   * so a root of another class shows up as ClassCastException and not as a missing-view error.
   */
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

  @NonNull
  public final LinearLayout rankingRow;

  /**
   * Stores the views as given without checking them; use bind or inflate to get a binding whose
   * fields were all found in one tree.
   */
  public ListItemTournamentStandingsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ListItemTournamentStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTournamentStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attaching is done
    // separately below. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_tournament_standings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTournamentStandingsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order, and findChildViewById searches the root's descendants, not the
    // root itself. If goal_difference exists but goals does not, id is still R.id.goals at the
    // break, so the message names goals.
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

      id = R.id.ranking_row;
      LinearLayout rankingRow = ViewBindings.findChildViewById(rootView, id);
      if (rankingRow == null) {
        break missingId;
      }

      return new ListItemTournamentStandingsHeaderBinding((LinearLayout) rootView, goalDifference,
          goals, goalsAgainst, name, nrDraws, nrLosses, nrMatches, nrPoints, nrWins, rankingRow);
    }
    // getResourceName turns the number into a package:type/entry name, here one ending in id/goals
    // for that case, and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
