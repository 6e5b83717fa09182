/*
 * Binds list_item_official_availability: a LinearLayout root with four required children,
 * actionview, description, indicator and title. Both inflate overloads end in bind, which checks
 * the ids in that order and builds the binding from the five views once all are found. The first
 * absent id ends the lookup and is named in a NullPointerException. A layout missing several of
 * these views therefore reports only the earliest in this order.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemOfficialAvailabilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView title;

  public ListItemOfficialAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull TextView description,
      @NonNull ImageView indicator, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.description = description;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfficialAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfficialAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts below.
    View root = inflater.inflate(R.layout.list_item_official_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfficialAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionview;
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // For example, if actionview, description and indicator are found but title is not, id holds
      // title here and the exception names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; otherwise the cast raises ClassCastException.
      return new ListItemOfficialAvailabilityBinding((LinearLayout) rootView, actionview,
          description, indicator, title);
    }
    // The resource name is looked up only on this failure path, from the id left by the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
