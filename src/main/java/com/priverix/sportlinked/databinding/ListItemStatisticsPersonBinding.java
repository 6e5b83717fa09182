/*
 * Binds the statistics person row: a circular image, title and subtitle texts, several containers,
 * and a nested binding for an included shirt-number layout. Either inflate overload inflates the
 * layout and delegates to bind. bind resolves every required child by ID, builds the nested
 * binding from the included view, and assembles the instance. If any required ID is absent, bind
 * throws a NullPointerException naming it, and no instance is returned. The root view is exposed
 * both as rootView and as rootStatisticsPerson.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemStatisticsPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerPerson;

  @NonNull
  public final ConstraintLayout containerPersonImage;

  @NonNull
  public final LinearLayout containerTaskValue;

  @NonNull
  public final CircleImageView image;

  /**
   * Nested binding built by bind from the view found under include_shirt_number, giving access to
   * that included layout's own views.
   */
  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout rootStatisticsPerson;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ListItemStatisticsPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerPerson, @NonNull ConstraintLayout containerPersonImage,
      @NonNull LinearLayout containerTaskValue, @NonNull CircleImageView image,
      @NonNull IncludeShirtNumberBinding includeShirtNumber,
      @NonNull LinearLayout rootStatisticsPerson, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerPerson = containerPerson;
    this.containerPersonImage = containerPersonImage;
    this.containerTaskValue = containerTaskValue;
    this.image = image;
    this.includeShirtNumber = includeShirtNumber;
    this.rootStatisticsPerson = rootStatisticsPerson;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatisticsPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. Attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_statistics_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatisticsPersonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it holds the ID that failed.
    // Lookups stop at the first null, so only that one is reported.
    missingId: {
      id = R.id.container_person;
      LinearLayout containerPerson = ViewBindings.findChildViewById(rootView, id);
      if (containerPerson == null) {
        break missingId;
      }

      id = R.id.container_person_image;
      ConstraintLayout containerPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonImage == null) {
        break missingId;
      }

      id = R.id.container_task_value;
      LinearLayout containerTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskValue == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_shirt_number;
      // Looked up as a plain View and, after the null check, passed to
      // IncludeShirtNumberBinding.bind to build the nested binding.
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      IncludeShirtNumberBinding binding_includeShirtNumber = IncludeShirtNumberBinding.bind(includeShirtNumber);

      // Requires the root to be a LinearLayout; the cast throws ClassCastException otherwise. This
      // step does not change id.
      LinearLayout rootStatisticsPerson = (LinearLayout) rootView;

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemStatisticsPersonBinding((LinearLayout) rootView, containerPerson,
          containerPersonImage, containerTaskValue, image, binding_includeShirtNumber,
          rootStatisticsPerson, textSubtitle, textTitle);
    }
    // Only reached through a break. The resource name identifies the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
