/*
 * Keeps direct references to every view of one pool-standing row, so callers can fill the row
 * without looking views up again. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind alone on a view that already exists. bind finds each
 * child by id and either returns a complete instance or throws. All fields are final and are set
 * once, by the constructor.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemPoolstandingteamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * Not a separate child: bind passes the root itself here, so rankingRow and rootView refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rankingRow;

  @NonNull
  public final TextView rankingTeamName;

  /**
   * Stores the views as given, with no lookups or null checks; only bind checks that every view is
   * present.
   */
  public ListItemPoolstandingteamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clubLogo, @NonNull TextView goalDifference, @NonNull TextView goals,
      @NonNull TextView goalsAgainst, @NonNull TextView nrDraws, @NonNull TextView nrLosses,
      @NonNull TextView nrMatches, @NonNull TextView nrPoints, @NonNull TextView nrWins,
      @NonNull TextView position, @NonNull LinearLayout rankingRow,
      @NonNull TextView rankingTeamName) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoolstandingteamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, so its layout_
    // attributes from XML have no effect until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoolstandingteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout params that fit that
    // container; attachToRoot stays false, and the view is added below only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.list_item_poolstandingteam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoolstandingteamBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that failed, so it names the missing
    // view.
    int id;
    // Any null lookup breaks out of this labeled block, and only a run with no breaks reaches the
    // return. Lookups run in a fixed order, so the first missing view is reported. For example, if
    // goal_difference is absent, club_logo is found, id becomes R.id.goal_difference, the lookup
    // returns null and the block breaks.
    missingId: {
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

      // The root is cast here instead of being looked up, so no null check applies; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout rankingRow = (LinearLayout) rootView;

      id = R.id.ranking_team_name;
      TextView rankingTeamName = ViewBindings.findChildViewById(rootView, id);
      if (rankingTeamName == null) {
        break missingId;
      }

      return new ListItemPoolstandingteamBinding((LinearLayout) rootView, clubLogo, goalDifference,
          goals, goalsAgainst, nrDraws, nrLosses, nrMatches, nrPoints, nrWins, position,
          rankingRow, rankingTeamName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
