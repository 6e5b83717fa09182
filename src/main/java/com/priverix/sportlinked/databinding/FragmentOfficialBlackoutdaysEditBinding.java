/*
 * Binds the fragment_official_blackoutdays_edit layout, giving typed access to thirteen views
 * under a LinearLayout root. These are date and time views with their texts, three remarks views,
 * a disclaimer text and a save button. inflate builds the tree and bind resolves every child by id
 * in a fixed order, returning a binding only when all thirteen are present. Each field is final
 * and set once, so a binding cannot be repointed at another tree; that needs a fresh inflate or
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentOfficialBlackoutdaysEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateFrom;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final LinearLayout dateTo;

  @NonNull
  public final TextView dateToText;

  /**
   * Like every field here, it is non-null once bind returns, so callers need no null check before
   * setting its text or visibility.
   */
  @NonNull
  public final TextView minimumDaysDisclaimer;

  @NonNull
  public final LinearLayout remarks;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout timeFrom;

  @NonNull
  public final TextView timeFromText;

  @NonNull
  public final LinearLayout timeTo;

  @NonNull
  public final TextView timeToText;

  @NonNull
  public final TextView unionRemarksText;

  /**
   * The constructor takes the views by position and checks nothing. Arguments of the same type,
   * such as the seven TextViews, can be swapped without a compile error, so the argument order in
   * bind must match this parameter list.
   */
  public FragmentOfficialBlackoutdaysEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateFrom, @NonNull TextView dateFromText,
      @NonNull LinearLayout dateTo, @NonNull TextView dateToText,
      @NonNull TextView minimumDaysDisclaimer, @NonNull LinearLayout remarks,
      @NonNull TextView remarksText, @NonNull Button save, @NonNull LinearLayout timeFrom,
      @NonNull TextView timeFromText, @NonNull LinearLayout timeTo,
      @NonNull TextView timeToText, @NonNull TextView unionRemarksText) {
    this.rootView = rootView;
    this.dateFrom = dateFrom;
    this.dateFromText = dateFromText;
    this.dateTo = dateTo;
    this.dateToText = dateToText;
    this.minimumDaysDisclaimer = minimumDaysDisclaimer;
    this.remarks = remarks;
    this.remarksText = remarksText;
    this.save = save;
    this.timeFrom = timeFrom;
    this.timeFromText = timeFromText;
    this.timeTo = timeTo;
    this.timeToText = timeToText;
    this.unionRemarksText = unionRemarksText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialBlackoutdaysEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialBlackoutdaysEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params. Attaching is left to
    // the step below, so inflate returns the root and not parent.
    View root = inflater.inflate(R.layout.fragment_official_blackoutdays_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No partial binding is ever returned: either all views are found and one object is built, or an
   * exception is thrown.
   */
  @NonNull
  public static FragmentOfficialBlackoutdaysEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. For example, if both remarks and
      // save are absent, the message names remarks because it is checked first.
      id = R.id.date_from;
      LinearLayout dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_from_text;
      TextView dateFromText = ViewBindings.findChildViewById(rootView, id);
      if (dateFromText == null) {
        break missingId;
      }

      id = R.id.date_to;
      LinearLayout dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.date_to_text;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      id = R.id.minimum_days_disclaimer;
      TextView minimumDaysDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (minimumDaysDisclaimer == null) {
        break missingId;
      }

      id = R.id.remarks;
      LinearLayout remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_text;
      TextView remarksText = ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // union_remarks_text is the last lookup, so its absence is reported only when all twelve
      // earlier views exist.
      id = R.id.union_remarks_text;
      TextView unionRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (unionRemarksText == null) {
        break missingId;
      }

      // The thirteen found views plus the root, cast to LinearLayout, fill the fourteen
      // constructor parameters.
      return new FragmentOfficialBlackoutdaysEditBinding((LinearLayout) rootView, dateFrom,
          dateFromText, dateTo, dateToText, minimumDaysDisclaimer, remarks, remarksText, save,
          timeFrom, timeFromText, timeTo, timeToText, unionRemarksText);
    }
    // getResourceName gives the full name, for example package:id/date_to, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
