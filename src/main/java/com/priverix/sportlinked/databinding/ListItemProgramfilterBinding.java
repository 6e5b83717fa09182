/*
 * Binds the list_item_programfilter layout, whose LinearLayout root holds a SameSelectionSpinner
 * and an ImageView. inflate builds the tree and passes it to bind, which looks up both children by
 * ID and returns a binding only when both are found; otherwise it throws with the missing view's
 * resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.SameSelectionSpinner;

public final class ListItemProgramfilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SameSelectionSpinner filters;

  @NonNull
  public final ImageView syncCalendar;

  public ListItemProgramfilterBinding(@NonNull LinearLayout rootView,
      @NonNull SameSelectionSpinner filters, @NonNull ImageView syncCalendar) {
    this.rootView = rootView;
    this.filters = filters;
    this.syncCalendar = syncCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only contributes layout params, and attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.list_item_programfilter, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramfilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // filters is checked before sync_calendar, so if both are absent only filters appears in the
      // message.
      id = R.id.filters;
      SameSelectionSpinner filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.sync_calendar;
      ImageView syncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncCalendar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemProgramfilterBinding((LinearLayout) rootView, filters, syncCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
