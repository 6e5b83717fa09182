/*
 * Binds the team program filter row: a competitions spinner, a pool button, a calendar sync image
 * and a switch. bind looks up these four children in order and returns them with the root cast to
 * LinearLayout. If one is missing, it throws, naming the first absent id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemTeamprogramFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner competitions;

  @NonNull
  public final Button poolButton;

  @NonNull
  public final ImageView syncCalendar;

  @NonNull
  public final SwitchCompat toggle;

  public ListItemTeamprogramFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner competitions, @NonNull Button poolButton,
      @NonNull ImageView syncCalendar, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.competitions = competitions;
    this.poolButton = poolButton;
    this.syncCalendar = syncCalendar;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamprogramFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no container layout params until a caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamprogramFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the choice of attaching with the caller. addView
    // on a null parent would fail if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_teamprogram_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamprogramFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters for errors: if both competitions and toggle are missing, only
      // competitions is reported.
      id = R.id.competitions;
      AppCompatSpinner competitions = ViewBindings.findChildViewById(rootView, id);
      if (competitions == null) {
        break missingId;
      }

      id = R.id.pool_button;
      Button poolButton = ViewBindings.findChildViewById(rootView, id);
      if (poolButton == null) {
        break missingId;
      }

      id = R.id.sync_calendar;
      ImageView syncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncCalendar == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast directly and is never looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ListItemTeamprogramFilterBinding((LinearLayout) rootView, competitions, poolButton,
          syncCalendar, toggle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // sync_calendar yields a message ending with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
