/*
 * Wraps the standings filter row: two SameSelectionSpinner views, their containers, a share icon
 * and a toggle switch. inflate creates the row from list_item_filter_standings and passes it to
 * bind. bind resolves the six children one after another and builds the holder only if every one
 * is found. The fields are final and public, so callers keep the binding next to the row and read
 * the views directly.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.SameSelectionSpinner;

public final class ListItemFilterStandingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SameSelectionSpinner filters;

  @NonNull
  public final RelativeLayout filtersContainer;

  @NonNull
  public final LinearLayout poolperiodContainer;

  @NonNull
  public final SameSelectionSpinner poolperiods;

  @NonNull
  public final ImageView share;

  @NonNull
  public final SwitchCompat toggle;

  public ListItemFilterStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull SameSelectionSpinner filters, @NonNull RelativeLayout filtersContainer,
      @NonNull LinearLayout poolperiodContainer, @NonNull SameSelectionSpinner poolperiods,
      @NonNull ImageView share, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.filters = filters;
    this.filtersContainer = filtersContainer;
    this.poolperiodContainer = poolperiodContainer;
    this.poolperiods = poolperiods;
    this.share = share;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilterStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the two steps apart. The parent
    // still shapes the layout parameters, and a caller that attaches rows itself passes false.
    View root = inflater.inflate(R.layout.list_item_filter_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterStandingsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Containers are looked up like any other child, so filtersContainer and the spinners are
      // found on their own. The search goes through rootView's children and their descendants, so
      // a view need not sit directly under the root.
      id = R.id.filters;
      SameSelectionSpinner filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filters_container;
      RelativeLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.poolperiod_container;
      LinearLayout poolperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (poolperiodContainer == null) {
        break missingId;
      }

      id = R.id.poolperiods;
      SameSelectionSpinner poolperiods = ViewBindings.findChildViewById(rootView, id);
      if (poolperiods == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // All six lookups passed, so every constructor argument is non-null. A root that is not a
      // LinearLayout fails here with ClassCastException rather than in the lookup block.
      return new ListItemFilterStandingsBinding((LinearLayout) rootView, filters, filtersContainer,
          poolperiodContainer, poolperiods, share, toggle);
    }
    // After any break, id still names the view that was absent. If only share is missing, the
    // message names share even though filters through poolperiods were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
