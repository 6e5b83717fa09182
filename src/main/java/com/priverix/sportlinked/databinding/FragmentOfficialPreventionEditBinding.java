/*
 * Binds the views of the fragment_official_prevention_edit layout to typed public final fields, so
 * callers reach them without their own lookups. An instance comes from either inflate overload,
 * which inflates the layout and hands the root to bind, or from bind called directly on a view
 * already inflated from that layout. bind checks the eight child views in a fixed order and throws
 * on the first one it cannot find. The root fills both rootView and close.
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

public final class FragmentOfficialPreventionEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout clubDetails;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final LinearLayout teamDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Stores the views as given without checking them. Only the path through bind ensures that they
   * all come from one inflated tree.
   */
  public FragmentOfficialPreventionEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout close, @NonNull LinearLayout clubDetails,
      @NonNull TextView dateToText, @NonNull Button delete, @NonNull Button save,
      @NonNull LinearLayout slider, @NonNull LinearLayout teamDetails, @NonNull TextView title,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.close = close;
    this.clubDetails = clubDetails;
    this.dateToText = dateToText;
    this.delete = delete;
    this.save = save;
    this.slider = slider;
    this.teamDetails = teamDetails;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialPreventionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialPreventionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the attach flag to false lets the inflater build layout
    // parameters from the parent without adding the view. The view is added by hand below only
    // when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_official_prevention_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialPreventionEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that was missing, and
    // the code after the block turns it into the error message. Lookups stop at the first miss.
    missingId: {
      // The root layout itself serves as the close view
      LinearLayout close = (LinearLayout) rootView;

      id = R.id.club_details;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, which is why close comes from the cast above instead of a lookup. A found view of
      // another class throws ClassCastException at this assignment.
      LinearLayout clubDetails = ViewBindings.findChildViewById(rootView, id);
      if (clubDetails == null) {
        break missingId;
      }

      id = R.id.date_to_text;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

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

      id = R.id.team_details;
      LinearLayout teamDetails = ViewBindings.findChildViewById(rootView, id);
      if (teamDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new FragmentOfficialPreventionEditBinding(close, close, clubDetails,
          dateToText, delete, save, slider, teamDetails, title, toggle);
    }
    // getResourceName yields the package:type/entry form. A missing save button, for example, is
    // reported as com.priverix.sportlinked:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
