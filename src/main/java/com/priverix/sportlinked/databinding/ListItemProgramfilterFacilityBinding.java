/*
 * Binds the list_item_programfilter_facility layout: a LinearLayout root with one AppCompatSpinner
 * child. inflate builds the tree from the resource and delegates to bind, which either returns a
 * binding holding the spinner or throws a NullPointerException naming the missing ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemProgramfilterFacilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner subfacilities;

  public ListItemProgramfilterFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner subfacilities) {
    this.rootView = rootView;
    this.subfacilities = subfacilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramfilterFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramfilterFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_programfilter_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramfilterFacilityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the exception, with
    // id still set to R.id.subfacilities.
    missingId: {
      id = R.id.subfacilities;
      AppCompatSpinner subfacilities = ViewBindings.findChildViewById(rootView, id);
      if (subfacilities == null) {
        break missingId;
      }

      return new ListItemProgramfilterFacilityBinding((LinearLayout) rootView, subfacilities);
    }
    // The message ends with the full resource name, for example
    // com.priverix.sportlinked:id/subfacilities.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
