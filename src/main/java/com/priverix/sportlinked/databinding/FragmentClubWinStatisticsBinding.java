/*
 * Binds the fragment_club_win_statistics layout, whose root is a NestedScrollView, to thirteen
 * typed child views. These include text views for match counts, two recycler views of opponents,
 * several linear layouts, and a spinner. inflate builds the tree from the resource and hands its
 * root to bind. bind looks up each child by id in the same order as the constructor parameters and
 * gives up at the first one not found, throwing an exception that names it. Every field is final
 * and set once in the constructor.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentClubWinStatisticsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, this root is a NestedScrollView, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView draws;

  @NonNull
  public final RecyclerView easyOpponents;

  @NonNull
  public final RecyclerView hardOpponents;

  @NonNull
  public final TextView losses;

  @NonNull
  public final LinearLayout matchEventWinStatistics;

  /**
   * Looked up by its own id, separate from matchEventWinStatistics; bind requires both to exist.
   */
  @NonNull
  public final LinearLayout matchEventWinStatisticsCard;

  @NonNull
  public final LinearLayout opponents;

  /**
   * Looked up by its own id, separate from opponents; a layout containing only one of the two
   * fails to bind.
   */
  @NonNull
  public final LinearLayout opponentsCard;

  /**
   * Typed as a plain LinearLayout; bind checks only that a view with this id exists and can be
   * cast.
   */
  @NonNull
  public final LinearLayout piechart;

  /**
   * A view with id sports must be an AppCompatSpinner or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner sports;

  @NonNull
  public final TextView statisticsSince;

  @NonNull
  public final TextView totalMatches;

  @NonNull
  public final TextView wins;

  public FragmentClubWinStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView draws, @NonNull RecyclerView easyOpponents,
      @NonNull RecyclerView hardOpponents, @NonNull TextView losses,
      @NonNull LinearLayout matchEventWinStatistics,
      @NonNull LinearLayout matchEventWinStatisticsCard, @NonNull LinearLayout opponents,
      @NonNull LinearLayout opponentsCard, @NonNull LinearLayout piechart,
      @NonNull AppCompatSpinner sports, @NonNull TextView statisticsSince,
      @NonNull TextView totalMatches, @NonNull TextView wins) {
    this.rootView = rootView;
    this.draws = draws;
    this.easyOpponents = easyOpponents;
    this.hardOpponents = hardOpponents;
    this.losses = losses;
    this.matchEventWinStatistics = matchEventWinStatistics;
    this.matchEventWinStatisticsCard = matchEventWinStatisticsCard;
    this.opponents = opponents;
    this.opponentsCard = opponentsCard;
    this.piechart = piechart;
    this.sports = sports;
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
  public static FragmentClubWinStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form passes null and false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubWinStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater is told not to attach the view.
    View root = inflater.inflate(R.layout.fragment_club_win_statistics, parent, false);
    // When this is true, parent must be non-null, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubWinStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in constructor-parameter order, and the first failure breaks out. If both losses
    // and wins were missing, losses is checked first, so the exception names losses and wins is
    // never looked up.
    missingId: {
      // Every lookup's result is assigned to the field's type, so a view under the right id but of
      // the wrong class throws ClassCastException here.
      TextView draws = ViewBindings.findChildViewById(rootView, R.id.draws);
      if (draws == null) {
        id = R.id.draws;
        break missingId;
      }

      RecyclerView easyOpponents = ViewBindings.findChildViewById(rootView, R.id.easy_opponents);
      if (easyOpponents == null) {
        id = R.id.easy_opponents;
        break missingId;
      }

      RecyclerView hardOpponents = ViewBindings.findChildViewById(rootView, R.id.hard_opponents);
      if (hardOpponents == null) {
        id = R.id.hard_opponents;
        break missingId;
      }

      TextView losses = ViewBindings.findChildViewById(rootView, R.id.losses);
      if (losses == null) {
        id = R.id.losses;
        break missingId;
      }

      LinearLayout matchEventWinStatistics = ViewBindings.findChildViewById(rootView, R.id.match_event_win_statistics);
      if (matchEventWinStatistics == null) {
        id = R.id.match_event_win_statistics;
        break missingId;
      }

      LinearLayout matchEventWinStatisticsCard = ViewBindings.findChildViewById(rootView, R.id.match_event_win_statistics_card);
      if (matchEventWinStatisticsCard == null) {
        id = R.id.match_event_win_statistics_card;
        break missingId;
      }

      LinearLayout opponents = ViewBindings.findChildViewById(rootView, R.id.opponents);
      if (opponents == null) {
        id = R.id.opponents;
        break missingId;
      }

      LinearLayout opponentsCard = ViewBindings.findChildViewById(rootView, R.id.opponents_card);
      if (opponentsCard == null) {
        id = R.id.opponents_card;
        break missingId;
      }

      LinearLayout piechart = ViewBindings.findChildViewById(rootView, R.id.piechart);
      if (piechart == null) {
        id = R.id.piechart;
        break missingId;
      }

      // The generic lookup is assigned to AppCompatSpinner, which is the type the sports field
      // exposes to callers.
      AppCompatSpinner sports = ViewBindings.findChildViewById(rootView, R.id.sports);
      if (sports == null) {
        id = R.id.sports;
        break missingId;
      }

      TextView statisticsSince = ViewBindings.findChildViewById(rootView, R.id.statistics_since);
      if (statisticsSince == null) {
        id = R.id.statistics_since;
        break missingId;
      }

      TextView totalMatches = ViewBindings.findChildViewById(rootView, R.id.total_matches);
      if (totalMatches == null) {
        id = R.id.total_matches;
        break missingId;
      }

      TextView wins = ViewBindings.findChildViewById(rootView, R.id.wins);
      if (wins == null) {
        id = R.id.wins;
        break missingId;
      }

      // All thirteen lookups succeeded by this point; the only remaining failure is the cast if
      // the root is not a NestedScrollView.
      return new FragmentClubWinStatisticsBinding((NestedScrollView) rootView, draws, easyOpponents,
          hardOpponents, losses, matchEventWinStatistics, matchEventWinStatisticsCard, opponents,
          opponentsCard, piechart, sports, statisticsSince, totalMatches, wins);
    }
    // Reached only by break, with id set to the first child in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
