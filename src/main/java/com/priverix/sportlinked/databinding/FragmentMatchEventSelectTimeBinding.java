/*
 * Gives typed access to the layout for choosing an event's period and time, laid out inside a
 * ScrollView. It holds a button, minute and seconds inputs, containers for periods, minutes,
 * seconds and a no-time card, and a text view for showing every period. The inflate overloads feed
 * bind. bind finds ten children by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first one missing. The periods LinearLayout and its
 * periodsCard wrapper are separate fields, so callers can fill the inner list and show or hide the
 * card independently.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventSelectTimeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button addEvent;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final EditText minute;

  @NonNull
  public final LinearLayout minutesCard;

  @NonNull
  public final LinearLayout noTimeCard;

  @NonNull
  public final LinearLayout periods;

  @NonNull
  public final LinearLayout periodsCard;

  @NonNull
  public final EditText seconds;

  @NonNull
  public final LinearLayout secondsContainer;

  @NonNull
  public final TextView showAllPeriods;

  /**
   * Assigns fields only; bind is what guarantees each argument exists in the same tree.
   */
  public FragmentMatchEventSelectTimeBinding(@NonNull ScrollView rootView,
      @NonNull Button addEvent, @NonNull LinearLayout bottom, @NonNull EditText minute,
      @NonNull LinearLayout minutesCard, @NonNull LinearLayout noTimeCard,
      @NonNull LinearLayout periods, @NonNull LinearLayout periodsCard, @NonNull EditText seconds,
      @NonNull LinearLayout secondsContainer, @NonNull TextView showAllPeriods) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.bottom = bottom;
    this.minute = minute;
    this.minutesCard = minutesCard;
    this.noTimeCard = noTimeCard;
    this.periods = periods;
    this.periodsCard = periodsCard;
    this.seconds = seconds;
    this.secondsContainer = secondsContainer;
    this.showAllPeriods = showAllPeriods;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached so that the returned view is the ScrollView, not parent. It
    // still gets layout parameters derived from parent when one is passed.
    View root = inflater.inflate(R.layout.fragment_match_event_select_time, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. If seconds and show_all_periods
    // were both missing, only seconds would appear in the message.
    missingId: {
      id = R.id.add_event;
      Button addEvent = ViewBindings.findChildViewById(rootView, id);
      if (addEvent == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.minute;
      EditText minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minutes_card;
      LinearLayout minutesCard = ViewBindings.findChildViewById(rootView, id);
      if (minutesCard == null) {
        break missingId;
      }

      id = R.id.no_time_card;
      LinearLayout noTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (noTimeCard == null) {
        break missingId;
      }

      id = R.id.periods;
      LinearLayout periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.periods_card;
      LinearLayout periodsCard = ViewBindings.findChildViewById(rootView, id);
      if (periodsCard == null) {
        break missingId;
      }

      id = R.id.seconds;
      EditText seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.seconds_container;
      LinearLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.show_all_periods;
      TextView showAllPeriods = ViewBindings.findChildViewById(rootView, id);
      if (showAllPeriods == null) {
        break missingId;
      }

      // Only reached when all ten views were found. The cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentMatchEventSelectTimeBinding((ScrollView) rootView, addEvent, bottom, minute,
          minutesCard, noTimeCard, periods, periodsCard, seconds, secondsContainer, showAllPeriods);
    }
    // Turns the id that broke the block into its resource name so that the failure identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
