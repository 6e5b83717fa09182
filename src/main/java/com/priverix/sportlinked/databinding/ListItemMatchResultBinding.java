/*
 * Binds the list_item_match_result layout, whose root is a FrameLayout, to typed final fields for
 * its 26 children with IDs. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up each child by ID in a fixed order, turns the include's root into an
 * IncludeAddToMatchIconBinding and passes everything to the constructor. The first missing ID
 * stops binding with a NullPointerException that names it. A view whose class differs from its
 * field's type fails with ClassCastException instead.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class ListItemMatchResultBinding implements ViewBinding {
  /**
   * getRoot returns this same FrameLayout, which bind obtains only by casting the view passed in.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView autoResult;

  @NonNull
  public final TextView autoResultDummy;

  /**
   * away and home are EllipsizingTextView, so the layout must declare that class for these IDs; a
   * plain TextView there makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final EllipsizingTextView away;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final LinearLayout awayLogoContainer;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayScorePenalties;

  /**
   * cancelled and suspended are typed as AppCompatTextView, not TextView, so the same class match
   * applies to them in the layout.
   */
  @NonNull
  public final AppCompatTextView cancelled;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView extensionDummy;

  @NonNull
  public final EllipsizingTextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout homeLogoContainer;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeScorePenalties;

  /**
   * A nested binding built from the include root found under include_add_match_events_icon; the
   * icon layout's own views are reached through it.
   */
  @NonNull
  public final IncludeAddToMatchIconBinding includeAddMatchEventsIcon;

  @NonNull
  public final LinearLayout layoutAddMatchEvents;

  @NonNull
  public final LinearLayout listMatchResult;

  /**
   * Typed as TableLayout, so bind fails with ClassCastException if list_program_item is declared
   * as another class.
   */
  @NonNull
  public final TableLayout listProgramItem;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final AppCompatTextView suspended;

  @NonNull
  public final TextView textAddMatchEvents;

  @NonNull
  public final ImageView videoMarker;

  @NonNull
  public final TextView vs;

  @NonNull
  public final TextView vsPenalties;

  /**
   * Takes 27 arguments in a fixed order that the call in bind mirrors. Many neighbours share
   * TextView or ImageView types, so swapping two, such as homeScore and awayScore, compiles yet
   * ties fields to the wrong views.
   */
  public ListItemMatchResultBinding(@NonNull FrameLayout rootView, @NonNull TextView autoResult,
      @NonNull TextView autoResultDummy, @NonNull EllipsizingTextView away,
      @NonNull ImageView awayLogo, @NonNull LinearLayout awayLogoContainer,
      @NonNull TextView awayScore, @NonNull TextView awayScorePenalties,
      @NonNull AppCompatTextView cancelled, @NonNull TextView extension,
      @NonNull TextView extensionDummy, @NonNull EllipsizingTextView home,
      @NonNull ImageView homeLogo, @NonNull LinearLayout homeLogoContainer,
      @NonNull TextView homeScore, @NonNull TextView homeScorePenalties,
      @NonNull IncludeAddToMatchIconBinding includeAddMatchEventsIcon,
      @NonNull LinearLayout layoutAddMatchEvents, @NonNull LinearLayout listMatchResult,
      @NonNull TableLayout listProgramItem, @NonNull LinearLayout live,
      @NonNull ImageView liveIndicator, @NonNull AppCompatTextView suspended,
      @NonNull TextView textAddMatchEvents, @NonNull ImageView videoMarker, @NonNull TextView vs,
      @NonNull TextView vsPenalties) {
    this.rootView = rootView;
    this.autoResult = autoResult;
    this.autoResultDummy = autoResultDummy;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayLogoContainer = awayLogoContainer;
    this.awayScore = awayScore;
    this.awayScorePenalties = awayScorePenalties;
    this.cancelled = cancelled;
    this.extension = extension;
    this.extensionDummy = extensionDummy;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homeLogoContainer = homeLogoContainer;
    this.homeScore = homeScore;
    this.homeScorePenalties = homeScorePenalties;
    this.includeAddMatchEventsIcon = includeAddMatchEventsIcon;
    this.layoutAddMatchEvents = layoutAddMatchEvents;
    this.listMatchResult = listMatchResult;
    this.listProgramItem = listProgramItem;
    this.live = live;
    this.liveIndicator = liveIndicator;
    this.suspended = suspended;
    this.textAddMatchEvents = textAddMatchEvents;
    this.videoMarker = videoMarker;
    this.vs = vs;
    this.vsPenalties = vsPenalties;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use the root as a FrameLayout without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent-based layout params until it is
   * added to a container.
   */
  @NonNull
  public static ListItemMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while the layout root stays the return value; the manual addView then attaches it when
    // asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // with its ID, which is reported in the exception below.
    int id;
    missingId: {
      // This lookup order decides which ID is reported when several are missing: auto_result is
      // checked first and vs_penalties last.
      id = R.id.auto_result;
      TextView autoResult = ViewBindings.findChildViewById(rootView, id);
      if (autoResult == null) {
        break missingId;
      }

      id = R.id.auto_result_dummy;
      TextView autoResultDummy = ViewBindings.findChildViewById(rootView, id);
      if (autoResultDummy == null) {
        break missingId;
      }

      id = R.id.away;
      EllipsizingTextView away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.away_logo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.away_logo_container;
      LinearLayout awayLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayLogoContainer == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_score_penalties;
      TextView awayScorePenalties = ViewBindings.findChildViewById(rootView, id);
      if (awayScorePenalties == null) {
        break missingId;
      }

      id = R.id.cancelled;
      AppCompatTextView cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.extension_dummy;
      TextView extensionDummy = ViewBindings.findChildViewById(rootView, id);
      if (extensionDummy == null) {
        break missingId;
      }

      id = R.id.home;
      EllipsizingTextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_logo_container;
      LinearLayout homeLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoContainer == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_score_penalties;
      TextView homeScorePenalties = ViewBindings.findChildViewById(rootView, id);
      if (homeScorePenalties == null) {
        break missingId;
      }

      id = R.id.include_add_match_events_icon;
      // Found as a plain View, so any root class in the included layout is accepted at this step.
      View includeAddMatchEventsIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeAddMatchEventsIcon == null) {
        break missingId;
      }
      // Exceptions from IncludeAddToMatchIconBinding.bind propagate from this point, before
      // layout_add_match_events and the later IDs are checked.
      IncludeAddToMatchIconBinding binding_includeAddMatchEventsIcon = IncludeAddToMatchIconBinding.bind(includeAddMatchEventsIcon);

      id = R.id.layout_add_match_events;
      LinearLayout layoutAddMatchEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMatchEvents == null) {
        break missingId;
      }

      id = R.id.list_match_result;
      LinearLayout listMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (listMatchResult == null) {
        break missingId;
      }

      id = R.id.list_program_item;
      TableLayout listProgramItem = ViewBindings.findChildViewById(rootView, id);
      if (listProgramItem == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.suspended;
      AppCompatTextView suspended = ViewBindings.findChildViewById(rootView, id);
      if (suspended == null) {
        break missingId;
      }

      id = R.id.text_add_match_events;
      TextView textAddMatchEvents = ViewBindings.findChildViewById(rootView, id);
      if (textAddMatchEvents == null) {
        break missingId;
      }

      id = R.id.video_marker;
      ImageView videoMarker = ViewBindings.findChildViewById(rootView, id);
      if (videoMarker == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      id = R.id.vs_penalties;
      TextView vsPenalties = ViewBindings.findChildViewById(rootView, id);
      if (vsPenalties == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout runs only after all 26 lookups succeed, so a wrong
      // root type shows up as ClassCastException only when no child is missing.
      return new ListItemMatchResultBinding((FrameLayout) rootView, autoResult, autoResultDummy,
          away, awayLogo, awayLogoContainer, awayScore, awayScorePenalties, cancelled, extension,
          extensionDummy, home, homeLogo, homeLogoContainer, homeScore, homeScorePenalties,
          binding_includeAddMatchEventsIcon, layoutAddMatchEvents, listMatchResult, listProgramItem,
          live, liveIndicator, suspended, textAddMatchEvents, videoMarker, vs, vsPenalties);
    }
    // Runs only after a break, and id still holds the failing ID. For example, if home_logo is
    // absent but every earlier ID resolves, the message names home_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
