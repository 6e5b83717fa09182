/*
 * Wraps the tournament filter row, a SameSelectionSpinner plus a SwitchCompat under a LinearLayout
 * root. Calls go from inflate into bind. bind finds the spinner, then the switch, and hands both
 * to the constructor, or throws naming the first id it could not find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.SameSelectionSpinner;

public final class ListItemFilterTournamentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SameSelectionSpinner filters;

  @NonNull
  public final SwitchCompat toggle;

  public ListItemFilterTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull SameSelectionSpinner filters, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.filters = filters;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilterTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here because it is used only for layout parameters. When attachToParent
    // is true, the addView call below requires it.
    View root = inflater.inflate(R.layout.list_item_filter_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterTournamentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // filters is looked up before toggle, so a layout missing both reports filters.
      id = R.id.filters;
      SameSelectionSpinner filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ListItemFilterTournamentBinding((LinearLayout) rootView, filters, toggle);
    }
    // The NullPointerException carries the full resource name, for example one ending in id/toggle
    // when only the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
