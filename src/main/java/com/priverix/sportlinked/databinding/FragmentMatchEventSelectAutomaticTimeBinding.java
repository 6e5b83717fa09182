/*
 * Gives typed access to the layout for entering an event time with optional extra minutes and a
 * penalty hit or missed choice. The two inflate overloads lead to bind. bind resolves eleven
 * children by id in a fixed order and builds the binding only when every one exists, casting the
 * root to LinearLayout. Two radio buttons and their RadioGroup are exposed separately, so callers
 * can read the group's checked state or address each button directly.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventSelectAutomaticTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addEvent;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final EditText extraMinutes;

  @NonNull
  public final EditText minute;

  @NonNull
  public final LinearLayout minutesCard;

  @NonNull
  public final RadioGroup penaltyGroup;

  @NonNull
  public final AppCompatRadioButton penaltyHit;

  @NonNull
  public final AppCompatRadioButton penaltyMissed;

  @NonNull
  public final LinearLayout penaltyShootoutCard;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView plusSign;

  /**
   * Stores the views exactly as bind passes them; calling it directly skips the existence checks
   * bind performs.
   */
  public FragmentMatchEventSelectAutomaticTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addEvent, @NonNull LinearLayout bottom, @NonNull EditText extraMinutes,
      @NonNull EditText minute, @NonNull LinearLayout minutesCard,
      @NonNull RadioGroup penaltyGroup, @NonNull AppCompatRadioButton penaltyHit,
      @NonNull AppCompatRadioButton penaltyMissed, @NonNull LinearLayout penaltyShootoutCard,
      @NonNull TextView period, @NonNull TextView plusSign) {
    this.rootView = rootView;
    this.addEvent = addEvent;
    this.bottom = bottom;
    this.extraMinutes = extraMinutes;
    this.minute = minute;
    this.minutesCard = minutesCard;
    this.penaltyGroup = penaltyGroup;
    this.penaltyHit = penaltyHit;
    this.penaltyMissed = penaltyMissed;
    this.penaltyShootoutCard = penaltyShootoutCard;
    this.period = period;
    this.plusSign = plusSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventSelectAutomaticTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventSelectAutomaticTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root and not the
    // parent. The root still takes layout parameters from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_match_event_select_automatic_time, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventSelectAutomaticTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, and the first null breaks out of the block. If both minute
    // and period were absent, the message would name minute, since it is checked first.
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

      id = R.id.extra_minutes;
      EditText extraMinutes = ViewBindings.findChildViewById(rootView, id);
      if (extraMinutes == null) {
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

      id = R.id.penalty_group;
      RadioGroup penaltyGroup = ViewBindings.findChildViewById(rootView, id);
      if (penaltyGroup == null) {
        break missingId;
      }

      id = R.id.penalty_hit;
      AppCompatRadioButton penaltyHit = ViewBindings.findChildViewById(rootView, id);
      if (penaltyHit == null) {
        break missingId;
      }

      id = R.id.penalty_missed;
      AppCompatRadioButton penaltyMissed = ViewBindings.findChildViewById(rootView, id);
      if (penaltyMissed == null) {
        break missingId;
      }

      id = R.id.penalty_shootout_card;
      LinearLayout penaltyShootoutCard = ViewBindings.findChildViewById(rootView, id);
      if (penaltyShootoutCard == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.plus_sign;
      TextView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMatchEventSelectAutomaticTimeBinding((LinearLayout) rootView, addEvent,
          bottom, extraMinutes, minute, minutesCard, penaltyGroup, penaltyHit, penaltyMissed,
          penaltyShootoutCard, period, plusSign);
    }
    // Converts the integer id left by the failed step into a resource name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
