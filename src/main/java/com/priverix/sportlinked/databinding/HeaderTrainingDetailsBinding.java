/*
 * Binds the header_training_details layout to typed fields. The inflate methods create the view
 * tree and pass its root to bind. bind requires six children: the ad container plus day, dressing
 * room, remarks, time and training location texts. The holder is built only if all six are found.
 * Otherwise bind throws, naming the first missing id, so callers never see a half-filled object
 * from this path.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HeaderTrainingDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dressingRoom;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trainingLocation;

  /**
   * Assigns the views unchecked; only bind verifies that each one exists.
   */
  public HeaderTrainingDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ad,
      @NonNull TextView day, @NonNull TextView dressingRoom, @NonNull TextView remarks,
      @NonNull TextView time, @NonNull TextView trainingLocation) {
    this.rootView = rootView;
    this.ad = ad;
    this.day = day;
    this.dressingRoom = dressingRoom;
    this.remarks = remarks;
    this.time = time;
    this.trainingLocation = trainingLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its layout params apply to the root even though it is not attached
    // yet. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_training_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTrainingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so when a break leaves this block, id holds the lookup that failed.
    // If both time and remarks were missing, only remarks would be reported, since it is checked
    // first.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dressing_room;
      TextView dressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (dressingRoom == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor below means all six children
      // were found.
      id = R.id.training_location;
      TextView trainingLocation = ViewBindings.findChildViewById(rootView, id);
      if (trainingLocation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeaderTrainingDetailsBinding((LinearLayout) rootView, ad, day, dressingRoom,
          remarks, time, trainingLocation);
    }
    // Builds the error text from the resource name of id, which still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
