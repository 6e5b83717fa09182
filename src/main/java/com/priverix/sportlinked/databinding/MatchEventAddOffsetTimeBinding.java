/*
 * Gives typed access to the match_event_add_offset_time layout: two text-entry fields and a plus
 * image on a ConstraintLayout root. bind looks up the extra-time field, then the main time field,
 * then the image, and throws naming the first that is absent. inflate creates the tree and
 * delegates to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class MatchEventAddOffsetTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editOffsetExtraTime;

  @NonNull
  public final EditText editOffsetTime;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final ConstraintLayout rootMatchEventAddOffsetTime;

  /**
   * All arguments are stored as given. When built through bind, rootView and
   * rootMatchEventAddOffsetTime are the same view.
   */
  public MatchEventAddOffsetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editOffsetExtraTime, @NonNull EditText editOffsetTime,
      @NonNull ImageView imagePlus, @NonNull ConstraintLayout rootMatchEventAddOffsetTime) {
    this.rootView = rootView;
    this.editOffsetExtraTime = editOffsetExtraTime;
    this.editOffsetTime = editOffsetTime;
    this.imagePlus = imagePlus;
    this.rootMatchEventAddOffsetTime = rootMatchEventAddOffsetTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventAddOffsetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventAddOffsetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. When attachToParent is true, the root is added
    // by hand, which throws on a null parent.
    View root = inflater.inflate(R.layout.match_event_add_offset_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventAddOffsetTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so it is the one named when both edit fields are missing.
      EditText editOffsetExtraTime = ViewBindings.findChildViewById(rootView, R.id.edit_offset_extra_time);
      if (editOffsetExtraTime == null) {
        id = R.id.edit_offset_extra_time;
        break missingId;
      }

      EditText editOffsetTime = ViewBindings.findChildViewById(rootView, R.id.edit_offset_time);
      if (editOffsetTime == null) {
        id = R.id.edit_offset_time;
        break missingId;
      }

      ImageView imagePlus = ViewBindings.findChildViewById(rootView, R.id.image_plus);
      if (imagePlus == null) {
        id = R.id.image_plus;
        break missingId;
      }

      // Reuses the root view instead of searching, so this reference is present whenever bind
      // reaches here.
      ConstraintLayout rootMatchEventAddOffsetTime = (ConstraintLayout) rootView;

      return new MatchEventAddOffsetTimeBinding((ConstraintLayout) rootView, editOffsetExtraTime,
          editOffsetTime, imagePlus, rootMatchEventAddOffsetTime);
    }
    // Only reached via break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
