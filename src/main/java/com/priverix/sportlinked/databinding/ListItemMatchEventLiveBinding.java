/*
 * Binds the list_item_match_event_live layout, whose root is a RelativeLayout, to seventeen typed
 * child view fields plus rootView. inflate creates the tree from the layout, optionally attaches
 * it to a parent, then calls bind. bind resolves every child by id in a fixed order and throws
 * NullPointerException at the first one missing. Unlike the other item bindings here, no field
 * reuses the root: every field except rootView comes from its own lookup. A returned instance
 * therefore holds a non-null reference of the declared class in each field.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemMatchEventLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView event;

  /**
   * Typed as plain View, so bind accepts any view class under event_color without a cast failure.
   */
  @NonNull
  public final View eventColor;

  @NonNull
  public final ImageView faultsFlag;

  @NonNull
  public final TextView firstName;

  /**
   * A RelativeLayout here, whereas the event item binding types its flipContainer as a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final LinearLayout penaltyContainer;

  @NonNull
  public final TextView penaltyPeriod;

  @NonNull
  public final TextView penaltyTime;

  @NonNull
  public final TextView period;

  @NonNull
  public final RelativeLayout person;

  @NonNull
  public final LinearLayout rightPart;

  @NonNull
  public final TextView shirtNumber;

  @NonNull
  public final TextView time;

  /**
   * Stores the eighteen references in parameter order without checking them; bind passes them in
   * that same order.
   */
  public ListItemMatchEventLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView event, @NonNull View eventColor,
      @NonNull ImageView faultsFlag, @NonNull TextView firstName,
      @NonNull RelativeLayout flipContainer, @NonNull TextView function,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow,
      @NonNull LinearLayout penaltyContainer, @NonNull TextView penaltyPeriod,
      @NonNull TextView penaltyTime, @NonNull TextView period, @NonNull RelativeLayout person,
      @NonNull LinearLayout rightPart, @NonNull TextView shirtNumber, @NonNull TextView time) {
    this.rootView = rootView;
    this.back = back;
    this.event = event;
    this.eventColor = eventColor;
    this.faultsFlag = faultsFlag;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.penaltyContainer = penaltyContainer;
    this.penaltyPeriod = penaltyPeriod;
    this.penaltyTime = penaltyTime;
    this.period = period;
    this.person = person;
    this.rightPart = rightPart;
    this.shirtNumber = shirtNumber;
    this.time = time;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchEventLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchEventLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below through addView.
    View root = inflater.inflate(R.layout.list_item_match_event_live, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMatchEventLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // id is set before each lookup so that breaking out leaves the failed id behind. Each lookup
      // also casts to the declared class, so a view of the wrong type throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.event_color;
      View eventColor = ViewBindings.findChildViewById(rootView, id);
      if (eventColor == null) {
        break missingId;
      }

      id = R.id.faults_flag;
      ImageView faultsFlag = ViewBindings.findChildViewById(rootView, id);
      if (faultsFlag == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flip_container;
      RelativeLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipContainer == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.penalty_container;
      LinearLayout penaltyContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyContainer == null) {
        break missingId;
      }

      id = R.id.penalty_period;
      TextView penaltyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPeriod == null) {
        break missingId;
      }

      id = R.id.penalty_time;
      TextView penaltyTime = ViewBindings.findChildViewById(rootView, id);
      if (penaltyTime == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.person;
      RelativeLayout person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.rightPart;
      LinearLayout rightPart = ViewBindings.findChildViewById(rootView, id);
      if (rightPart == null) {
        break missingId;
      }

      id = R.id.shirt_number;
      TextView shirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumber == null) {
        break missingId;
      }

      id = R.id.time;
      // Checked last, so time is reported missing only when all sixteen earlier lookups succeeded.
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups, so a root of another
      // class throws ClassCastException even when every child exists.
      return new ListItemMatchEventLiveBinding((RelativeLayout) rootView, back, event, eventColor,
          faultsFlag, firstName, flipContainer, function, lastName, nameRow, penaltyContainer,
          penaltyPeriod, penaltyTime, period, person, rightPart, shirtNumber, time);
    }
    // Reached only by a break. getResourceName maps id to its full resource name for the message,
    // ending in id/penalty_time when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
