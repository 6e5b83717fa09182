/*
 * Wraps the calendar-list header layout: the root row and its single text view. inflate builds the
 * tree and delegates to bind. bind uses the root itself as info and looks up only the text child.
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

public final class ListItemCalendarsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root view under a second name; bind assigns it by casting, not by searching.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView text;

  public ListItemCalendarsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout info, @NonNull TextView text) {
    this.rootView = rootView;
    this.info = info;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView that follows adds the view to parent only on
    // request.
    View root = inflater.inflate(R.layout.list_item_calendars_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the text lookup.
      LinearLayout info = (LinearLayout) rootView;

      id = R.id.text;
      // The only lookup, so if it fails the exception always names the text id.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as info.
      return new ListItemCalendarsHeaderBinding((LinearLayout) rootView, info, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
