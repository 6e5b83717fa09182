/*
 * Binds the match_event_time_selection layout. It has a ConstraintLayout root with a timer
 * container and image, two text views, and one included offset-time sub-layout. bind searches for
 * each required child in a fixed order, binds the include as soon as it is found, and returns the
 * assembled object. If a view is missing it throws instead, naming the first ID that could not be
 * found.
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

public final class MatchEventTimeSelectionBinding implements ViewBinding {
  /**
   * The layout root; rootMatchEventTimer is the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTimer;

  @NonNull
  public final CircleImageView imageTimer;

  /**
   * Bound through its own class during this bind, so its views are accessed through this field.
   */
  @NonNull
  public final MatchEventAddOffsetTimeBinding includeMatchEventAddOffsetTime;

  /**
   * Set from the same cast of the root as rootView, so the two fields always match.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventTimer;

  @NonNull
  public final TextView textTimeSubtitle;

  @NonNull
  public final TextView textTimeTitle;

  public MatchEventTimeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerTimer, @NonNull CircleImageView imageTimer,
      @NonNull MatchEventAddOffsetTimeBinding includeMatchEventAddOffsetTime,
      @NonNull ConstraintLayout rootMatchEventTimer, @NonNull TextView textTimeSubtitle,
      @NonNull TextView textTimeTitle) {
    this.rootView = rootView;
    this.containerTimer = containerTimer;
    this.imageTimer = imageTimer;
    this.includeMatchEventAddOffsetTime = includeMatchEventAddOffsetTime;
    this.rootMatchEventTimer = rootMatchEventTimer;
    this.textTimeSubtitle = textTimeSubtitle;
    this.textTimeTitle = textTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns this layout's root rather than the parent,
    // which bind depends on.
    View root = inflater.inflate(R.layout.match_event_time_selection, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventTimeSelectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which view was missing.
    int id;
    // Any failed lookup breaks here, and lookups after it are skipped. For example, if image_timer
    // is absent, the text views are never searched.
    missingId: {
      id = R.id.container_timer;
      LinearLayout containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.image_timer;
      CircleImageView imageTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageTimer == null) {
        break missingId;
      }

      id = R.id.include_match_event_add_offset_time;
      View includeMatchEventAddOffsetTime = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventAddOffsetTime == null) {
        break missingId;
      }
      // The nested bind runs before the text views are looked up, so a fault inside the
      // offset-time layout is reported first.
      MatchEventAddOffsetTimeBinding binding_includeMatchEventAddOffsetTime = MatchEventAddOffsetTimeBinding.bind(includeMatchEventAddOffsetTime);

      // Unchecked cast; a root of another type throws ClassCastException, not the missing-view
      // error.
      ConstraintLayout rootMatchEventTimer = (ConstraintLayout) rootView;

      id = R.id.text_time_subtitle;
      TextView textTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.text_time_title;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      return new MatchEventTimeSelectionBinding((ConstraintLayout) rootView, containerTimer,
          imageTimer, binding_includeMatchEventAddOffsetTime, rootMatchEventTimer,
          textTimeSubtitle, textTimeTitle);
    }
    // Turns the stored int ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
