/*
 * Wraps one inflated standings card and exposes its children as typed final fields: a date label,
 * a full-standings button, a TableLayout and three ranking rows under a LinearLayout root. Both
 * inflate overloads lead into bind. bind looks up each child by id under the root and wraps each
 * of the three rows in its own TableRowRankingBinding. It stops with a NullPointerException that
 * names the first id it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemCompetitiondataStandingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button fullStandings;

  /**
   * The rows are held as nested bindings rather than raw views, so the cells inside each row are
   * reached through row1, row2 and row3.
   */
  @NonNull
  public final TableRowRankingBinding row1;

  @NonNull
  public final TableRowRankingBinding row2;

  @NonNull
  public final TableRowRankingBinding row3;

  @NonNull
  public final TableLayout standings;

  public HomeItemCompetitiondataStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull Button fullStandings, @NonNull TableRowRankingBinding row1,
      @NonNull TableRowRankingBinding row2, @NonNull TableRowRankingBinding row3,
      @NonNull TableLayout standings) {
    this.rootView = rootView;
    this.date = date;
    this.fullStandings = fullStandings;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.standings = standings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCompetitiondataStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCompetitiondataStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the addView below. With attachToParent true and a null parent, that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_competitiondata_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCompetitiondataStandingsBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it still holds the id that failed. For
    // example, if row_2 is absent, date, full_standings and row_1 are found, id is R.id.row_2, and
    // the message ends in id/row_2.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_standings;
      Button fullStandings = ViewBindings.findChildViewById(rootView, id);
      if (fullStandings == null) {
        break missingId;
      }

      id = R.id.row_1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // The row is wrapped only after its null check, so the nested bind is never handed a null
      // view.
      TableRowRankingBinding binding_row1 = TableRowRankingBinding.bind(row1);

      id = R.id.row_2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      TableRowRankingBinding binding_row2 = TableRowRankingBinding.bind(row2);

      id = R.id.row_3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      TableRowRankingBinding binding_row3 = TableRowRankingBinding.bind(row3);

      id = R.id.standings;
      TableLayout standings = ViewBindings.findChildViewById(rootView, id);
      if (standings == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new HomeItemCompetitiondataStandingsBinding((LinearLayout) rootView, date,
          fullStandings, binding_row1, binding_row2, binding_row3, standings);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
