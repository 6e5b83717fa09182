/*
 * Binds the table_row_ranking layout, a TableRow whose children are a club logo ImageView and
 * TextViews for position, team name, match, win, draw, loss and point counts, goals, goals against
 * and goal difference. The inflate overloads produce the row and pass it to bind. bind looks up
 * each child by id in a fixed order, reports the first missing id through a NullPointerException,
 * and otherwise calls the constructor. The rankingRow field is not a child: it is the root itself,
 * so it and rootView always refer to one object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class TableRowRankingBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  /**
   * Each field below except rankingRow is a descendant found by its own id in bind.
   */
  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final TextView goalDifference;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView goalsAgainst;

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
  public final TextView position;

  /**
   * Assigned from the root cast to TableRow, never from an id lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final TableRow rankingRow;

  @NonNull
  public final TextView rankingTeamName;

  /**
   * Takes rootView and rankingRow separately even though bind passes the same TableRow for both;
   * other callers could pass different views.
   */
  public TableRowRankingBinding(@NonNull TableRow rootView, @NonNull ImageView clubLogo,
      @NonNull TextView goalDifference, @NonNull TextView goals, @NonNull TextView goalsAgainst,
      @NonNull TextView nrDraws, @NonNull TextView nrLosses, @NonNull TextView nrMatches,
      @NonNull TextView nrPoints, @NonNull TextView nrWins, @NonNull TextView position,
      @NonNull TableRow rankingRow, @NonNull TextView rankingTeamName) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.goalDifference = goalDifference;
    this.goals = goals;
    this.goalsAgainst = goalsAgainst;
    this.nrDraws = nrDraws;
    this.nrLosses = nrLosses;
    this.nrMatches = nrMatches;
    this.nrPoints = nrPoints;
    this.nrWins = nrWins;
    this.position = position;
    this.rankingRow = rankingRow;
    this.rankingTeamName = rankingTeamName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the row and not the parent. Attachment follows
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.table_row_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the field names. For example, with both nr_wins
      // and position missing, the exception names nr_wins because it is checked first.
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // No lookup happens here. If the root is not a TableRow, this cast throws ClassCastException
      // before ranking_team_name is checked, so a missing ranking_team_name is never reported in
      // that case.
      TableRow rankingRow = (TableRow) rootView;

      id = R.id.ranking_team_name;
      TextView rankingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (rankingTeamName == null) {
        break missingId;
      }

      // rootView is cast a second time, giving the same reference as rankingRow.
      return new TableRowRankingBinding((TableRow) rootView, clubLogo, goalDifference, goals,
          goalsAgainst, nrDraws, nrLosses, nrMatches, nrPoints, nrWins, position, rankingRow,
          rankingTeamName);
    }
    // Reached only through a break, with id set to the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
