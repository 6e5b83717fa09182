/*
 * Wraps a team picker layout with home and away columns, each having a name text, a logo, a
 * container and a players row. inflate builds the tree, and bind resolves eight children by id:
 * the away views first, then the home views, then the two player rows. It throws with the resource
 * name of the first id it does not find. The root LinearLayout has no second field of its own.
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

/**
 * All fields are final references captured once; the class never changes which view they point to.
 */
public final class IncludeMatchEventSelectTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView away;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final LinearLayout awayTeamContainer;

  @NonNull
  public final TextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout homeTeamContainer;

  @NonNull
  public final LinearLayout selectPlayersAway;

  @NonNull
  public final LinearLayout selectPlayersHome;

  /**
   * Arguments are positional and several share a type, so swapping the away and home values still
   * compiles; bind passes them in declaration order.
   */
  public IncludeMatchEventSelectTeamBinding(@NonNull LinearLayout root, @NonNull TextView away,
      @NonNull ImageView awayLogo, @NonNull LinearLayout awayTeamContainer, @NonNull TextView home,
      @NonNull ImageView homeLogo, @NonNull LinearLayout homeTeamContainer,
      @NonNull LinearLayout selectPlayersAway, @NonNull LinearLayout selectPlayersHome) {
    this.root = root;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayTeamContainer = awayTeamContainer;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homeTeamContainer = homeTeamContainer;
    this.selectPlayersAway = selectPlayersAway;
    this.selectPlayersHome = selectPlayersHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeMatchEventSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchEventSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.include_match_event_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchEventSelectTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the error path, if away_logo is absent, id holds R.id.away_logo at the break, the thrown
    // message ends with that id's resource name, and later lookups are not attempted.
    missingId: {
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

      id = R.id.home_team_container;
      LinearLayout homeTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamContainer == null) {
        break missingId;
      }

      // findChildViewById searches the tree under rootView, so these rows may sit at any depth
      // below the root, not only as direct children.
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

      return new IncludeMatchEventSelectTeamBinding((LinearLayout) rootView, away, awayLogo,
          awayTeamContainer, home, homeLogo, homeTeamContainer, selectPlayersAway,
          selectPlayersHome);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
