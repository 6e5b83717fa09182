/*
 * Binds the fragment_official_availability_edit layout: a save button, a title, a switch, a slider
 * container and the time-from and time-to views. inflate produces the tree and bind resolves eight
 * children by id. It returns a binding only when all eight are present and otherwise throws with
 * the first missing name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentOfficialAvailabilityEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, so a listener set on close is a listener on the whole root
   * layout.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final LinearLayout timeFrom;

  @NonNull
  public final TextView timeFromText;

  @NonNull
  public final LinearLayout timeTo;

  @NonNull
  public final TextView timeToText;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  public FragmentOfficialAvailabilityEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout close, @NonNull Button save, @NonNull LinearLayout slider,
      @NonNull LinearLayout timeFrom, @NonNull TextView timeFromText,
      @NonNull LinearLayout timeTo, @NonNull TextView timeToText, @NonNull TextView title,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.close = close;
    this.save = save;
    this.slider = slider;
    this.timeFrom = timeFrom;
    this.timeFromText = timeFromText;
    this.timeTo = timeTo;
    this.timeToText = timeToText;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialAvailabilityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs after any attaching below, and works the same either way because it only searches
    // under root.
    View root = inflater.inflate(R.layout.fragment_official_availability_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with a
   * ClassCastException before any missing id can be reported.
   */
  @NonNull
  public static FragmentOfficialAvailabilityEditBinding bind(@NonNull View rootView) {
    // The root layout itself is the "close" view.
    LinearLayout close = (LinearLayout) rootView;
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookup order is fixed: save, slider, the four time views, title, then toggle. When several
      // views are absent, only the first in this order is named.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.time_from;
      LinearLayout timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.time_from_text;
      TextView timeFromText = ViewBindings.findChildViewById(rootView, id);
      if (timeFromText == null) {
        break missingId;
      }

      id = R.id.time_to;
      LinearLayout timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.time_to_text;
      TextView timeToText = ViewBindings.findChildViewById(rootView, id);
      if (timeToText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The view with id toggle must be a SwitchCompat or a subclass; any other type throws a
      // ClassCastException at this assignment.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as close.
      return new FragmentOfficialAvailabilityEditBinding((LinearLayout) rootView, close, save,
          slider, timeFrom, timeFromText, timeTo, timeToText, title, toggle);
    }
    // getResourceName yields the full name, for example package:id/time_to, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
