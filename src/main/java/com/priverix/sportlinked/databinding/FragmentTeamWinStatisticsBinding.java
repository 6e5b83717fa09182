/*
 * Holds the views of the fragment_team_win_statistics layout. These are the NestedScrollView root;
 * wins, draws, losses, total-matches and statistics-since TextViews; two RecyclerViews for easy
 * and hard opponents; LinearLayouts for the match-event and opponents sections and their cards;
 * and a piechart LinearLayout. nestedScroll is the root itself rather than a child found by id, so
 * it and rootView are the same object. bind checks the twelve looked-up children in order and
 * throws on the first one missing. inflate creates the tree and delegates to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamWinStatisticsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView draws;

  /**
   * Separate list from hardOpponents, under its own id easy_opponents; bind needs both present to
   * succeed.
   */
  @NonNull
  public final RecyclerView easyOpponents;

  @NonNull
  public final RecyclerView hardOpponents;

  @NonNull
  public final TextView losses;

  @NonNull
  public final LinearLayout matchEventWinStatistics;

  @NonNull
  public final LinearLayout matchEventWinStatisticsCard;

  /**
   * Not a separate child: bind sets it to the root view, so it equals rootView.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout opponents;

  @NonNull
  public final LinearLayout opponentsCard;

  @NonNull
  public final LinearLayout piechart;

  @NonNull
  public final TextView statisticsSince;

  @NonNull
  public final TextView totalMatches;

  @NonNull
  public final TextView wins;

  /**
   * Assigns all fourteen references without checks; bind is what ensures each is non-null and that
   * nestedScroll is the root.
   */
  public FragmentTeamWinStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView draws, @NonNull RecyclerView easyOpponents,
      @NonNull RecyclerView hardOpponents, @NonNull TextView losses,
      @NonNull LinearLayout matchEventWinStatistics,
      @NonNull LinearLayout matchEventWinStatisticsCard,
      @NonNull NestedScrollView nestedScroll, @NonNull LinearLayout opponents,
      @NonNull LinearLayout opponentsCard, @NonNull LinearLayout piechart,
      @NonNull TextView statisticsSince, @NonNull TextView totalMatches, @NonNull TextView wins) {
    this.rootView = rootView;
    this.draws = draws;
    this.easyOpponents = easyOpponents;
    this.hardOpponents = hardOpponents;
    this.losses = losses;
    this.matchEventWinStatistics = matchEventWinStatistics;
    this.matchEventWinStatisticsCard = matchEventWinStatisticsCard;
    this.nestedScroll = nestedScroll;
    this.opponents = opponents;
    this.opponentsCard = opponentsCard;
    this.piechart = piechart;
    this.statisticsSince = statisticsSince;
    this.totalMatches = totalMatches;
    this.wins = wins;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamWinStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWinStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the NestedScrollView root that bind casts.
    // addView then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_win_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWinStatisticsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Any null lookup breaks out of this block, so the return is reached only when all twelve
    // children exist.
    missingId: {
      id = R.id.draws;
      TextView draws = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draws == null) {
        break missingId;
      }

      id = R.id.easy_opponents;
      RecyclerView easyOpponents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (easyOpponents == null) {
        break missingId;
      }

      id = R.id.hard_opponents;
      RecyclerView hardOpponents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hardOpponents == null) {
        break missingId;
      }

      id = R.id.losses;
      TextView losses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (losses == null) {
        break missingId;
      }

      id = R.id.match_event_win_statistics;
      LinearLayout matchEventWinStatistics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (matchEventWinStatistics == null) {
        break missingId;
      }

      id = R.id.match_event_win_statistics_card;
      LinearLayout matchEventWinStatisticsCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (matchEventWinStatisticsCard == null) {
        break missingId;
      }

      // Taken from the root by cast, between the lookups. No id is assigned for it, so it can
      // never be the id reported as missing, and a root of another type throws ClassCastException
      // instead.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.opponents;
      LinearLayout opponents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (opponents == null) {
        break missingId;
      }

      id = R.id.opponents_card;
      LinearLayout opponentsCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (opponentsCard == null) {
        break missingId;
      }

      id = R.id.piechart;
      LinearLayout piechart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.statistics_since;
      TextView statisticsSince = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statisticsSince == null) {
        break missingId;
      }

      id = R.id.total_matches;
      TextView totalMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalMatches == null) {
        break missingId;
      }

      id = R.id.wins;
      TextView wins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wins == null) {
        break missingId;
      }

      // rootView and nestedScroll are passed as the same object.
      return new FragmentTeamWinStatisticsBinding((NestedScrollView) rootView, draws, easyOpponents,
          hardOpponents, losses, matchEventWinStatistics, matchEventWinStatisticsCard, nestedScroll,
          opponents, opponentsCard, piechart, statisticsSince, totalMatches, wins);
    }
    // For example, a layout lacking piechart gives "Missing required view with ID: " followed by a
    // name ending in id/piechart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
