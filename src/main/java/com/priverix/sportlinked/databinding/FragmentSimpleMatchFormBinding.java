/*
 * Binds layout fragment_simple_match_form and exposes its FrameLayout root plus twenty child views
 * as final fields. These include home and away TextViews, logos and three score EditTexts per
 * side, several LinearLayout containers, the officials RecyclerView, a Spinner, a Button and a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child by id in a fixed order and calls the constructor only when all are present.
 * Otherwise it throws NullPointerException naming the first absent id, and no binding is created.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentSimpleMatchFormBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the received root to that type; a root of another
   * class fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView away;

  @NonNull
  public final ImageView awayLogo;

  /**
   * Regular, extra-time and penalty scores are three separate EditTexts per side; this class reads
   * none of them, so any rule linking their values lies with the code that uses the binding.
   */
  @NonNull
  public final EditText awayScoreEdit;

  @NonNull
  public final EditText awayScoreExtraTimeEdit;

  @NonNull
  public final EditText awayScorePenaltiesEdit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout disciplineStatusContainer;

  @NonNull
  public final Button finalApprove;

  @NonNull
  public final TextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final EditText homeScoreEdit;

  @NonNull
  public final EditText homeScoreExtraTimeEdit;

  @NonNull
  public final EditText homeScorePenaltiesEdit;

  @NonNull
  public final RecyclerView officials;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final LinearLayout selectOfficialsContainer;

  @NonNull
  public final LinearLayout selectPlayersAway;

  @NonNull
  public final LinearLayout selectPlayersHome;

  @NonNull
  public final Spinner statusReason;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Performs no checks and just stores the references; only instances created by bind are
   * guaranteed to hold views found in one inflated tree.
   */
  public FragmentSimpleMatchFormBinding(@NonNull FrameLayout rootView, @NonNull TextView away,
      @NonNull ImageView awayLogo, @NonNull EditText awayScoreEdit,
      @NonNull EditText awayScoreExtraTimeEdit, @NonNull EditText awayScorePenaltiesEdit,
      @NonNull LinearLayout container, @NonNull LinearLayout disciplineStatusContainer,
      @NonNull Button finalApprove, @NonNull TextView home, @NonNull ImageView homeLogo,
      @NonNull EditText homeScoreEdit, @NonNull EditText homeScoreExtraTimeEdit,
      @NonNull EditText homeScorePenaltiesEdit, @NonNull RecyclerView officials,
      @NonNull LinearLayout scoreContainer, @NonNull LinearLayout selectOfficialsContainer,
      @NonNull LinearLayout selectPlayersAway, @NonNull LinearLayout selectPlayersHome,
      @NonNull Spinner statusReason, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayScoreEdit = awayScoreEdit;
    this.awayScoreExtraTimeEdit = awayScoreExtraTimeEdit;
    this.awayScorePenaltiesEdit = awayScorePenaltiesEdit;
    this.container = container;
    this.disciplineStatusContainer = disciplineStatusContainer;
    this.finalApprove = finalApprove;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homeScoreEdit = homeScoreEdit;
    this.homeScoreExtraTimeEdit = homeScoreExtraTimeEdit;
    this.homeScorePenaltiesEdit = homeScorePenaltiesEdit;
    this.officials = officials;
    this.scoreContainer = scoreContainer;
    this.selectOfficialsContainer = selectOfficialsContainer;
    this.selectPlayersAway = selectPlayersAway;
    this.selectPlayersHome = selectPlayersHome;
    this.statusReason = statusReason;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleMatchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleMatchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind to
    // search; parent, when given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_simple_match_form, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so attachToParent true requires a non-null parent. If bind
      // then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleMatchFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the id just tried,
    // which the code after the block turns into the error message.
    missingId: {
      // Setting id before each lookup makes this order decide which name is reported when several
      // views are missing; with both away and swipeContainer absent, only away is named.
      id = R.id.away;
      // The lookup result is assigned to the declared type, so a view with this id but another
      // class throws ClassCastException here instead of the missing-view error.
      TextView away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_score_edit;
      EditText awayScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreEdit == null) {
        break missingId;
      }

      id = R.id.away_score_extra_time_edit;
      EditText awayScoreExtraTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreExtraTimeEdit == null) {
        break missingId;
      }

      id = R.id.away_score_penalties_edit;
      EditText awayScorePenaltiesEdit = ViewBindings.findChildViewById(rootView, id);
      if (awayScorePenaltiesEdit == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discipline_status_container;
      LinearLayout disciplineStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (disciplineStatusContainer == null) {
        break missingId;
      }

      id = R.id.final_approve;
      Button finalApprove = ViewBindings.findChildViewById(rootView, id);
      if (finalApprove == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_score_edit;
      EditText homeScoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreEdit == null) {
        break missingId;
      }

      id = R.id.home_score_extra_time_edit;
      EditText homeScoreExtraTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreExtraTimeEdit == null) {
        break missingId;
      }

      id = R.id.home_score_penalties_edit;
      EditText homeScorePenaltiesEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeScorePenaltiesEdit == null) {
        break missingId;
      }

      id = R.id.officials;
      RecyclerView officials = ViewBindings.findChildViewById(rootView, id);
      if (officials == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.select_officials_container;
      LinearLayout selectOfficialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectOfficialsContainer == null) {
        break missingId;
      }

      id = R.id.select_players_away;
      LinearLayout selectPlayersAway = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayersAway == null) {
        break missingId;
      }

      id = R.id.select_players_home;
      LinearLayout selectPlayersHome = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayersHome == null) {
        break missingId;
      }

      id = R.id.status_reason;
      Spinner statusReason = ViewBindings.findChildViewById(rootView, id);
      if (statusReason == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others in this method. The reference must
      // match the resource name exactly as declared.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast of rootView is reached only after all twenty lookups succeed, so a wrong root
      // type is reported only when every child exists.
      return new FragmentSimpleMatchFormBinding((FrameLayout) rootView, away, awayLogo,
          awayScoreEdit, awayScoreExtraTimeEdit, awayScorePenaltiesEdit, container,
          disciplineStatusContainer, finalApprove, home, homeLogo, homeScoreEdit,
          homeScoreExtraTimeEdit, homeScorePenaltiesEdit, officials, scoreContainer,
          selectOfficialsContainer, selectPlayersAway, selectPlayersHome, statusReason,
          swipeContainer);
    }
    // getResourceName returns the package:type/entry form, so a missing status_reason gives
    // "Missing required view with ID: com.priverix.sportlinked:id/status_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
