/*
 * Holds typed references to the child views of the list_item_program layout so callers can reach
 * them without repeated ID lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a view that already holds this
 * layout. bind looks up each child by resource ID, wraps four included sub-layouts in their own
 * binding objects, and passes everything to the constructor. As a result, an instance exists only
 * when every required view was found. All fields are final and are set once, and they refer to the
 * views living in the hierarchy.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

/**
 * Satisfies the ViewBinding contract by returning the ConstraintLayout root from getRoot.
 */
public final class ListItemProgramBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the item; bind also stores this same object in
   * listProgramContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EllipsizingTextView away;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final LinearLayout awayLogoContainer;

  @NonNull
  public final RatingBar awayMood;

  @NonNull
  public final LinearLayout awayMoodContainer;

  @NonNull
  public final TextView awayPosition;

  @NonNull
  public final AppCompatTextView cancelled;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final LinearLayout functionContainer;

  /**
   * Nested binding built by SeparatorBinding.bind from the view found under
   * R.id.function_separator, so the separator's own children are reached through this field.
   */
  @NonNull
  public final SeparatorBinding functionSeparator;

  @NonNull
  public final EllipsizingTextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout homeLogoContainer;

  @NonNull
  public final RatingBar homeMood;

  @NonNull
  public final LinearLayout homeMoodContainer;

  @NonNull
  public final TextView homePosition;

  /**
   * This field and the next two hold nested bindings for included sub-layouts, each made by
   * calling that binding class's bind on the view found under the include's ID.
   */
  @NonNull
  public final IncludeEarmarkIconBinding includeEarmarkIconView;

  @NonNull
  public final IncludeEarmarkNumberBinding includeEarmarkNumberView;

  @NonNull
  public final IncludeStatusCircleSmallBinding includeNextMatchStatusCircle;

  @NonNull
  public final TextView labelNextMatchTitle;

  @NonNull
  public final LinearLayout layoutStatusNextMatch;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout listProgramContainer;

  @NonNull
  public final TableLayout listProgramItem;

  @NonNull
  public final TextView liveAwayScore;

  @NonNull
  public final TextView liveHomeScore;

  @NonNull
  public final LinearLayout liveScoreContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TableRow stats;

  @NonNull
  public final TextView time;

  /**
   * Stores each reference as given, with no checks; the null checks live in bind, so a direct
   * caller must supply views from a matching hierarchy.
   */
  public ListItemProgramBinding(@NonNull ConstraintLayout rootView, @NonNull EllipsizingTextView away,
      @NonNull ImageView awayLogo, @NonNull LinearLayout awayLogoContainer,
      @NonNull RatingBar awayMood, @NonNull LinearLayout awayMoodContainer,
      @NonNull TextView awayPosition, @NonNull AppCompatTextView cancelled,
      @NonNull AppCompatTextView function, @NonNull LinearLayout functionContainer,
      @NonNull SeparatorBinding functionSeparator, @NonNull EllipsizingTextView home,
      @NonNull ImageView homeLogo, @NonNull LinearLayout homeLogoContainer,
      @NonNull RatingBar homeMood, @NonNull LinearLayout homeMoodContainer,
      @NonNull TextView homePosition, @NonNull IncludeEarmarkIconBinding includeEarmarkIconView,
      @NonNull IncludeEarmarkNumberBinding includeEarmarkNumberView,
      @NonNull IncludeStatusCircleSmallBinding includeNextMatchStatusCircle,
      @NonNull TextView labelNextMatchTitle, @NonNull LinearLayout layoutStatusNextMatch,
      @NonNull ConstraintLayout listProgramContainer, @NonNull TableLayout listProgramItem,
      @NonNull TextView liveAwayScore, @NonNull TextView liveHomeScore,
      @NonNull LinearLayout liveScoreContainer, @NonNull ProgressBar loading,
      @NonNull TableRow stats, @NonNull TextView time) {
    this.rootView = rootView;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayLogoContainer = awayLogoContainer;
    this.awayMood = awayMood;
    this.awayMoodContainer = awayMoodContainer;
    this.awayPosition = awayPosition;
    this.cancelled = cancelled;
    this.function = function;
    this.functionContainer = functionContainer;
    this.functionSeparator = functionSeparator;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homeLogoContainer = homeLogoContainer;
    this.homeMood = homeMood;
    this.homeMoodContainer = homeMoodContainer;
    this.homePosition = homePosition;
    this.includeEarmarkIconView = includeEarmarkIconView;
    this.includeEarmarkNumberView = includeEarmarkNumberView;
    this.includeNextMatchStatusCircle = includeNextMatchStatusCircle;
    this.labelNextMatchTitle = labelNextMatchTitle;
    this.layoutStatusNextMatch = layoutStatusNextMatch;
    this.listProgramContainer = listProgramContainer;
    this.listProgramItem = listProgramItem;
    this.liveAwayScore = liveAwayScore;
    this.liveHomeScore = liveHomeScore;
    this.liveScoreContainer = liveScoreContainer;
    this.loading = loading;
    this.stats = stats;
    this.time = time;
  }

  /**
   * Returns the same object as listProgramContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the root; when a parent is
    // given it still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_program, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves all view lookups to bind, so a binding made through inflate matches one made by
    // binding an existing view.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these IDs, such as a reused item view; the root must
   * be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ListItemProgramBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Because
    // id is assigned before every lookup, it still names the view that was not found at the jump.
    // Example: if away and away_logo resolve but away_logo_container returns null, id holds
    // R.id.away_logo_container and the exception names that resource.
    missingId: {
      id = R.id.away;
      // findChildViewById returns the match cast to the declared type, so a view of a different
      // type under this ID throws ClassCastException instead of producing null.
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

      id = R.id.away_mood;
      RatingBar awayMood = ViewBindings.findChildViewById(rootView, id);
      if (awayMood == null) {
        break missingId;
      }

      id = R.id.away_mood_container;
      LinearLayout awayMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayMoodContainer == null) {
        break missingId;
      }

      id = R.id.away_position;
      TextView awayPosition = ViewBindings.findChildViewById(rootView, id);
      if (awayPosition == null) {
        break missingId;
      }

      id = R.id.cancelled;
      AppCompatTextView cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_container;
      LinearLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.function_separator;
      View functionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (functionSeparator == null) {
        break missingId;
      }
      // The included separator is first found as a plain View and then bound by its own binding
      // class, which resolves that sub-layout's children in turn.
      SeparatorBinding binding_functionSeparator = SeparatorBinding.bind(functionSeparator);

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

      id = R.id.home_mood;
      RatingBar homeMood = ViewBindings.findChildViewById(rootView, id);
      if (homeMood == null) {
        break missingId;
      }

      id = R.id.home_mood_container;
      LinearLayout homeMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMoodContainer == null) {
        break missingId;
      }

      id = R.id.home_position;
      TextView homePosition = ViewBindings.findChildViewById(rootView, id);
      if (homePosition == null) {
        break missingId;
      }

      id = R.id.include_earmark_icon_view;
      View includeEarmarkIconView = ViewBindings.findChildViewById(rootView, id);
      if (includeEarmarkIconView == null) {
        break missingId;
      }
      // Same pattern as the separator: the included view is checked for null before its own
      // binding is built from it.
      IncludeEarmarkIconBinding binding_includeEarmarkIconView = IncludeEarmarkIconBinding.bind(includeEarmarkIconView);

      id = R.id.include_earmark_number_view;
      View includeEarmarkNumberView = ViewBindings.findChildViewById(rootView, id);
      if (includeEarmarkNumberView == null) {
        break missingId;
      }
      IncludeEarmarkNumberBinding binding_includeEarmarkNumberView = IncludeEarmarkNumberBinding.bind(includeEarmarkNumberView);

      id = R.id.includeNextMatchStatusCircle;
      View includeNextMatchStatusCircle = ViewBindings.findChildViewById(rootView, id);
      if (includeNextMatchStatusCircle == null) {
        break missingId;
      }
      IncludeStatusCircleSmallBinding binding_includeNextMatchStatusCircle = IncludeStatusCircleSmallBinding.bind(includeNextMatchStatusCircle);

      id = R.id.labelNextMatchTitle;
      TextView labelNextMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelNextMatchTitle == null) {
        break missingId;
      }

      id = R.id.layoutStatusNextMatch;
      LinearLayout layoutStatusNextMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusNextMatch == null) {
        break missingId;
      }

      // Taken from the root rather than from a lookup, so this view can never be reported missing;
      // the cast assumes the root is a ConstraintLayout.
      ConstraintLayout listProgramContainer = (ConstraintLayout) rootView;

      id = R.id.list_program_item;
      TableLayout listProgramItem = ViewBindings.findChildViewById(rootView, id);
      if (listProgramItem == null) {
        break missingId;
      }

      id = R.id.live_away_score;
      TextView liveAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (liveAwayScore == null) {
        break missingId;
      }

      id = R.id.live_home_score;
      TextView liveHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (liveHomeScore == null) {
        break missingId;
      }

      id = R.id.live_score_container;
      LinearLayout liveScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveScoreContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.stats;
      TableRow stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so rootView
      // and listProgramContainer refer to the same object.
      return new ListItemProgramBinding((ConstraintLayout) rootView, away, awayLogo,
          awayLogoContainer, awayMood, awayMoodContainer, awayPosition, cancelled, function,
          functionContainer, binding_functionSeparator, home, homeLogo, homeLogoContainer, homeMood,
          homeMoodContainer, homePosition, binding_includeEarmarkIconView,
          binding_includeEarmarkNumberView, binding_includeNextMatchStatusCircle, labelNextMatchTitle,
          layoutStatusNextMatch, listProgramContainer, listProgramItem, liveAwayScore,
          liveHomeScore, liveScoreContainer, loading, stats, time);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
