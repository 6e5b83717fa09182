/*
 * Wraps the views of the fragment_match_form layout in one object, so callers reach each one
 * through a typed final field instead of repeated lookups. Both inflate overloads inflate that
 * layout and pass the new tree to bind. bind finds all twenty-one id-bearing views under the root,
 * casts the root to FrameLayout and hands everything to the constructor. The object holds only
 * references into that one tree and keeps no other state.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot; every other field refers to a view
   * found under it by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView away;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayPlayerSetupStatus;

  @NonNull
  public final ImageView awayPlayerSetupStatusIcon;

  @NonNull
  public final LinearLayout awayTeamContainer;

  @NonNull
  public final TextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homePlayerSetupStatus;

  @NonNull
  public final ImageView homePlayerSetupStatusIcon;

  @NonNull
  public final LinearLayout homeTeamContainer;

  @NonNull
  public final NestedScrollView matchForm;

  @NonNull
  public final RecyclerView officials;

  @NonNull
  public final TableLayout problems;

  @NonNull
  public final LinearLayout selectOfficialsContainer;

  @NonNull
  public final LinearLayout selectPlayersAway;

  @NonNull
  public final LinearLayout selectPlayersContainer;

  @NonNull
  public final LinearLayout selectPlayersHome;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Button toMatchEvents;

  @NonNull
  public final TextView warning;

  /**
   * Stores the references as given, with no null or type checks, so a direct caller must supply
   * views from one consistent tree; bind is the path that checks each one first.
   */
  public FragmentMatchFormBinding(@NonNull FrameLayout rootView, @NonNull TextView away,
      @NonNull ImageView awayLogo, @NonNull TextView awayPlayerSetupStatus,
      @NonNull ImageView awayPlayerSetupStatusIcon, @NonNull LinearLayout awayTeamContainer,
      @NonNull TextView home, @NonNull ImageView homeLogo, @NonNull TextView homePlayerSetupStatus,
      @NonNull ImageView homePlayerSetupStatusIcon, @NonNull LinearLayout homeTeamContainer,
      @NonNull NestedScrollView matchForm, @NonNull RecyclerView officials,
      @NonNull TableLayout problems, @NonNull LinearLayout selectOfficialsContainer,
      @NonNull LinearLayout selectPlayersAway, @NonNull LinearLayout selectPlayersContainer,
      @NonNull LinearLayout selectPlayersHome, @NonNull LinearLayout status,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Button toMatchEvents,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayPlayerSetupStatus = awayPlayerSetupStatus;
    this.awayPlayerSetupStatusIcon = awayPlayerSetupStatusIcon;
    this.awayTeamContainer = awayTeamContainer;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homePlayerSetupStatus = homePlayerSetupStatus;
    this.homePlayerSetupStatusIcon = homePlayerSetupStatusIcon;
    this.homeTeamContainer = homeTeamContainer;
    this.matchForm = matchForm;
    this.officials = officials;
    this.problems = problems;
    this.selectOfficialsContainer = selectOfficialsContainer;
    this.selectPlayersAway = selectPlayersAway;
    this.selectPlayersContainer = selectPlayersContainer;
    this.selectPlayersHome = selectPlayersHome;
    this.status = status;
    this.swipeContainer = swipeContainer;
    this.toMatchEvents = toMatchEvents;
    this.warning = warning;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until a caller adds it to some
   * ViewGroup.
   */
  @NonNull
  public static FragmentMatchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when parent is given, because with true LayoutInflater
    // would return parent instead of this layout's root. Passing parent still lets the root get
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_match_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. This runs before bind, so if
      // bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in a fixed order and returns a binding only if all
   * twenty-one are found. Otherwise it throws NullPointerException naming the first absent id. A
   * view of the wrong class fails with ClassCastException at its assignment, not with that
   * message.
   */
  @NonNull
  public static FragmentMatchFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves id holding the resource id of the lookup that just failed, so the code
    // after the block only has to turn that one int into a name. The success path returns from
    // inside the block and never reaches it.
    missingId: {
      // id is set before each lookup, so after a break it always matches the view that came back
      // null. For example, if away and awayLogo exist but awayPlayerSetupStatus does not, id ends
      // as R.id.away_player_setup_status.
      id = R.id.away;
      TextView away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_player_setup_status;
      TextView awayPlayerSetupStatus = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerSetupStatus == null) {
        break missingId;
      }

      id = R.id.away_player_setup_status_icon;
      ImageView awayPlayerSetupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerSetupStatusIcon == null) {
        break missingId;
      }

      id = R.id.away_team_container;
      LinearLayout awayTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamContainer == null) {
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

      id = R.id.home_player_setup_status;
      TextView homePlayerSetupStatus = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerSetupStatus == null) {
        break missingId;
      }

      id = R.id.home_player_setup_status_icon;
      ImageView homePlayerSetupStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerSetupStatusIcon == null) {
        break missingId;
      }

      id = R.id.home_team_container;
      LinearLayout homeTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamContainer == null) {
        break missingId;
      }

      id = R.id.match_form;
      NestedScrollView matchForm = ViewBindings.findChildViewById(rootView, id);
      if (matchForm == null) {
        break missingId;
      }

      id = R.id.officials;
      RecyclerView officials = ViewBindings.findChildViewById(rootView, id);
      if (officials == null) {
        break missingId;
      }

      id = R.id.problems;
      TableLayout problems = ViewBindings.findChildViewById(rootView, id);
      if (problems == null) {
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

      id = R.id.select_players_container;
      LinearLayout selectPlayersContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayersContainer == null) {
        break missingId;
      }

      id = R.id.select_players_home;
      LinearLayout selectPlayersHome = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayersHome == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.to_match_events;
      Button toMatchEvents = ViewBindings.findChildViewById(rootView, id);
      if (toMatchEvents == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root class throws ClassCastException
      // here, before a binding exists.
      return new FragmentMatchFormBinding((FrameLayout) rootView, away, awayLogo,
          awayPlayerSetupStatus, awayPlayerSetupStatusIcon, awayTeamContainer, home, homeLogo,
          homePlayerSetupStatus, homePlayerSetupStatusIcon, homeTeamContainer, matchForm, officials,
          problems, selectOfficialsContainer, selectPlayersAway, selectPlayersContainer,
          selectPlayersHome, status, swipeContainer, toMatchEvents, warning);
    }
    // getResourceName turns the int into its package:type/entry name, so the message shows the id
    // as written in the layout rather than a bare number. It throws Resources.NotFoundException
    // for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
