/*
 * Binds the list_item_programfilter_tournaments layout: a LinearLayout root with one
 * AppCompatSpinner child. inflate turns the resource into views and passes the root to bind, which
 * looks up the spinner and either wraps both in a binding or throws a NullPointerException naming
 * the absent ID.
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

public final class ListItemProgramfilterTournamentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner options;

  public ListItemProgramfilterTournamentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner options) {
    this.rootView = rootView;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramfilterTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramfilterTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent while the root stays detached
    // until addView below.
    View root = inflater.inflate(R.layout.list_item_programfilter_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramfilterTournamentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup covers the whole tree under rootView, so the spinner may sit at any depth.
      id = R.id.options;
      AppCompatSpinner options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ListItemProgramfilterTournamentsBinding((LinearLayout) rootView, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
