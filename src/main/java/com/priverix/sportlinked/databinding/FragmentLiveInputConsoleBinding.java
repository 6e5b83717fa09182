/*
 * Gives typed access to the views in the fragment_live_input_console layout, so calling code can
 * read and change them without looking each one up again. Control enters through inflate, which
 * builds the view tree from the layout resource and passes its root to bind. bind can also be
 * called directly on a tree that is already inflated. bind resolves each required id under that
 * root, one after another. It then either builds the binding with all fifty views or throws,
 * naming the first id it could not find. Once built, the object exposes only its final fields and
 * the root, through getRoot.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.live.LiveKeyboardView;
import com.priverix.sportlinked.matchform.live.SLChronometer;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

/**
 * Instances come from bind, or from inflate through bind, so every field is known to be non-null
 * when the object exists.
 */
public final class FragmentLiveInputConsoleBinding implements ViewBinding {
  /**
   * The top element of the layout; bind casts the view it receives to LinearLayout, so the
   * layout's outermost element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView approveClock;

  @NonNull
  public final TextView autoResult;

  @NonNull
  public final TextView autoResultDummy;

  /**
   * Typed as the project's EllipsizingTextView, so the element with this id in the layout must be
   * that class or a subclass; any other type fails at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final EllipsizingTextView away;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final LinearLayout awayLogoContainer;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View awayRed;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final View awayYellow;

  @NonNull
  public final ImageView backToAutomatic;

  @NonNull
  public final AppCompatTextView cancelled;

  /**
   * This field and both timeout clocks share the SLChronometer type, and each must be declared as
   * that class in the layout for its lookup in bind to succeed.
   */
  @NonNull
  public final SLChronometer clock;

  @NonNull
  public final LinearLayout clockEditContainer;

  /**
   * The minutes and seconds fields are EditText, so their content is read and written as editable
   * text rather than as numbers.
   */
  @NonNull
  public final EditText clockMinutes;

  @NonNull
  public final EditText clockSeconds;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView editClock;

  @NonNull
  public final TextView extension;

  @NonNull
  public final TextView extensionDummy;

  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final EllipsizingTextView home;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final LinearLayout homeLogoContainer;

  @NonNull
  public final View homeRed;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final View homeYellow;

  /**
   * The layout element with this id must be a LiveKeyboardView, or the typed lookup in bind fails.
   */
  @NonNull
  public final LiveKeyboardView keyboard;

  @NonNull
  public final LinearLayout listMatchResult;

  @NonNull
  public final TableLayout listProgramItem;

  /**
   * The binding sets no adapter or layout manager on this list; the code that uses the binding has
   * to supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView matchEventsList;

  @NonNull
  public final ImageView notesButton;

  @NonNull
  public final TextView period;

  /**
   * The binding gives this Spinner no items; an adapter has to be attached by the caller.
   */
  @NonNull
  public final Spinner periodEdit;

  @NonNull
  public final AppCompatTextView suspended;

  @NonNull
  public final ImageView syncButton;

  @NonNull
  public final ImageView timeoutAway;

  @NonNull
  public final LinearLayout timeoutAwayButtons;

  @NonNull
  public final SLChronometer timeoutClockAway;

  @NonNull
  public final SLChronometer timeoutClockHome;

  @NonNull
  public final ImageView timeoutHome;

  @NonNull
  public final LinearLayout timeoutHomeButtons;

  @NonNull
  public final ImageView timeoutStopAway;

  @NonNull
  public final ImageView timeoutStopHome;

  @NonNull
  public final TextView timeoutsAway;

  @NonNull
  public final TextView timeoutsHome;

  @NonNull
  public final TextView vs;

  /**
   * Stores each argument as it is and checks none of them, so a caller that bypasses bind must
   * itself supply non-null views of the right types.
   */
  public FragmentLiveInputConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRow, @NonNull TextView actionText, @NonNull TextView approveClock,
      @NonNull TextView autoResult, @NonNull TextView autoResultDummy,
      @NonNull EllipsizingTextView away, @NonNull ImageView awayLogo,
      @NonNull LinearLayout awayLogoContainer, @NonNull View awayRed, @NonNull TextView awayScore,
      @NonNull View awayYellow, @NonNull ImageView backToAutomatic,
      @NonNull AppCompatTextView cancelled, @NonNull SLChronometer clock,
      @NonNull LinearLayout clockEditContainer, @NonNull EditText clockMinutes,
      @NonNull EditText clockSeconds, @NonNull TextView clockText, @NonNull ImageView deleteButton,
      @NonNull TextView deleteText, @NonNull ImageView editClock, @NonNull TextView extension,
      @NonNull TextView extensionDummy, @NonNull LinearLayout flipContainer,
      @NonNull EllipsizingTextView home, @NonNull ImageView homeLogo,
      @NonNull LinearLayout homeLogoContainer, @NonNull View homeRed, @NonNull TextView homeScore,
      @NonNull View homeYellow, @NonNull LiveKeyboardView keyboard,
      @NonNull LinearLayout listMatchResult, @NonNull TableLayout listProgramItem,
      @NonNull RecyclerView matchEventsList, @NonNull ImageView notesButton,
      @NonNull TextView period, @NonNull Spinner periodEdit, @NonNull AppCompatTextView suspended,
      @NonNull ImageView syncButton, @NonNull ImageView timeoutAway,
      @NonNull LinearLayout timeoutAwayButtons, @NonNull SLChronometer timeoutClockAway,
      @NonNull SLChronometer timeoutClockHome, @NonNull ImageView timeoutHome,
      @NonNull LinearLayout timeoutHomeButtons, @NonNull ImageView timeoutStopAway,
      @NonNull ImageView timeoutStopHome, @NonNull TextView timeoutsAway,
      @NonNull TextView timeoutsHome, @NonNull TextView vs) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.actionText = actionText;
    this.approveClock = approveClock;
    this.autoResult = autoResult;
    this.autoResultDummy = autoResultDummy;
    this.away = away;
    this.awayLogo = awayLogo;
    this.awayLogoContainer = awayLogoContainer;
    this.awayRed = awayRed;
    this.awayScore = awayScore;
    this.awayYellow = awayYellow;
    this.backToAutomatic = backToAutomatic;
    this.cancelled = cancelled;
    this.clock = clock;
    this.clockEditContainer = clockEditContainer;
    this.clockMinutes = clockMinutes;
    this.clockSeconds = clockSeconds;
    this.clockText = clockText;
    this.deleteButton = deleteButton;
    this.deleteText = deleteText;
    this.editClock = editClock;
    this.extension = extension;
    this.extensionDummy = extensionDummy;
    this.flipContainer = flipContainer;
    this.home = home;
    this.homeLogo = homeLogo;
    this.homeLogoContainer = homeLogoContainer;
    this.homeRed = homeRed;
    this.homeScore = homeScore;
    this.homeYellow = homeYellow;
    this.keyboard = keyboard;
    this.listMatchResult = listMatchResult;
    this.listProgramItem = listProgramItem;
    this.matchEventsList = matchEventsList;
    this.notesButton = notesButton;
    this.period = period;
    this.periodEdit = periodEdit;
    this.suspended = suspended;
    this.syncButton = syncButton;
    this.timeoutAway = timeoutAway;
    this.timeoutAwayButtons = timeoutAwayButtons;
    this.timeoutClockAway = timeoutClockAway;
    this.timeoutClockHome = timeoutClockHome;
    this.timeoutHome = timeoutHome;
    this.timeoutHomeButtons = timeoutHomeButtons;
    this.timeoutStopAway = timeoutStopAway;
    this.timeoutStopHome = timeoutStopHome;
    this.timeoutsAway = timeoutsAway;
    this.timeoutsHome = timeoutsHome;
    this.vs = vs;
  }

  /**
   * Returns the same root on every call; this is the view to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout parameters written on the root element in the layout are
   * not applied to the returned root.
   */
  @NonNull
  public static FragmentLiveInputConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed here supplies the layout parameters for the root even when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentLiveInputConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants the view attached. With true,
    // inflate would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_live_input_console, parent, false);
    // Attaching calls addView on the parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView and returns a binding only if all of them are
   * found.
   */
  @NonNull
  public static FragmentLiveInputConsoleBinding bind(@NonNull View rootView) {
    // Holds the id most recently requested, so the code after the labeled block knows which lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error path. The block cannot finish
    // normally, because it ends with a return.
    missingId: {
      id = R.id.action_row;
      // Lookups run in this fixed order and stop at the first miss. For example, if both clock and
      // vs are absent, the exception names clock, because it is checked earlier.
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.approve_clock;
      TextView approveClock = ViewBindings.findChildViewById(rootView, id);
      if (approveClock == null) {
        break missingId;
      }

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
      // findChildViewById is generic, so the cast to EllipsizingTextView happens at this
      // assignment; a view of another type here throws ClassCastException, not the
      // NullPointerException below.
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

      id = R.id.away_red;
      View awayRed = ViewBindings.findChildViewById(rootView, id);
      if (awayRed == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_yellow;
      View awayYellow = ViewBindings.findChildViewById(rootView, id);
      if (awayYellow == null) {
        break missingId;
      }

      id = R.id.back_to_automatic;
      ImageView backToAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (backToAutomatic == null) {
        break missingId;
      }

      id = R.id.cancelled;
      AppCompatTextView cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.clock;
      // A null result means no view with this id exists beneath the root, and control jumps
      // straight to the error path.
      SLChronometer clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.clock_edit_container;
      LinearLayout clockEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockEditContainer == null) {
        break missingId;
      }

      id = R.id.clock_minutes;
      EditText clockMinutes = ViewBindings.findChildViewById(rootView, id);
      if (clockMinutes == null) {
        break missingId;
      }

      id = R.id.clock_seconds;
      EditText clockSeconds = ViewBindings.findChildViewById(rootView, id);
      if (clockSeconds == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.edit_clock;
      ImageView editClock = ViewBindings.findChildViewById(rootView, id);
      if (editClock == null) {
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

      id = R.id.flip_container;
      LinearLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipContainer == null) {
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

      id = R.id.home_red;
      View homeRed = ViewBindings.findChildViewById(rootView, id);
      if (homeRed == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_yellow;
      View homeYellow = ViewBindings.findChildViewById(rootView, id);
      if (homeYellow == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LiveKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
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

      id = R.id.match_events_list;
      RecyclerView matchEventsList = ViewBindings.findChildViewById(rootView, id);
      if (matchEventsList == null) {
        break missingId;
      }

      id = R.id.notes_button;
      ImageView notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_edit;
      Spinner periodEdit = ViewBindings.findChildViewById(rootView, id);
      if (periodEdit == null) {
        break missingId;
      }

      id = R.id.suspended;
      AppCompatTextView suspended = ViewBindings.findChildViewById(rootView, id);
      if (suspended == null) {
        break missingId;
      }

      id = R.id.sync_button;
      ImageView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.timeout_away;
      ImageView timeoutAway = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAway == null) {
        break missingId;
      }

      id = R.id.timeout_away_buttons;
      LinearLayout timeoutAwayButtons = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAwayButtons == null) {
        break missingId;
      }

      id = R.id.timeout_clock_away;
      SLChronometer timeoutClockAway = ViewBindings.findChildViewById(rootView, id);
      if (timeoutClockAway == null) {
        break missingId;
      }

      id = R.id.timeout_clock_home;
      SLChronometer timeoutClockHome = ViewBindings.findChildViewById(rootView, id);
      if (timeoutClockHome == null) {
        break missingId;
      }

      id = R.id.timeout_home;
      ImageView timeoutHome = ViewBindings.findChildViewById(rootView, id);
      if (timeoutHome == null) {
        break missingId;
      }

      id = R.id.timeout_home_buttons;
      LinearLayout timeoutHomeButtons = ViewBindings.findChildViewById(rootView, id);
      if (timeoutHomeButtons == null) {
        break missingId;
      }

      id = R.id.timeout_stop_away;
      ImageView timeoutStopAway = ViewBindings.findChildViewById(rootView, id);
      if (timeoutStopAway == null) {
        break missingId;
      }

      id = R.id.timeout_stop_home;
      ImageView timeoutStopHome = ViewBindings.findChildViewById(rootView, id);
      if (timeoutStopHome == null) {
        break missingId;
      }

      id = R.id.timeouts_away;
      TextView timeoutsAway = ViewBindings.findChildViewById(rootView, id);
      if (timeoutsAway == null) {
        break missingId;
      }

      id = R.id.timeouts_home;
      TextView timeoutsHome = ViewBindings.findChildViewById(rootView, id);
      if (timeoutsHome == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned a view. The cast here is the point where a
      // root that is not a LinearLayout fails.
      return new FragmentLiveInputConsoleBinding((LinearLayout) rootView, actionRow, actionText,
          approveClock, autoResult, autoResultDummy, away, awayLogo, awayLogoContainer, awayRed,
          awayScore, awayYellow, backToAutomatic, cancelled, clock, clockEditContainer, clockMinutes,
          clockSeconds, clockText, deleteButton, deleteText, editClock, extension, extensionDummy,
          flipContainer, home, homeLogo, homeLogoContainer, homeRed, homeScore, homeYellow, keyboard,
          listMatchResult, listProgramItem, matchEventsList, notesButton, period, periodEdit,
          suspended, syncButton, timeoutAway, timeoutAwayButtons, timeoutClockAway, timeoutClockHome,
          timeoutHome, timeoutHomeButtons, timeoutStopAway, timeoutStopHome, timeoutsAway,
          timeoutsHome, vs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved id name, so callers see which
    // required view is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
