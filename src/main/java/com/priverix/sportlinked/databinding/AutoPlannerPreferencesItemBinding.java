/*
 * Holds typed references to the views of the auto_planner_preferences_item layout: an ImageView, a
 * LinearLayout text container, header and sub-header TextViews, and the ConstraintLayout root.
 * inflate builds the tree from R.layout.auto_planner_preferences_item and feeds its root to bind.
 * bind looks up four ids in turn and throws on the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class AutoPlannerPreferencesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAutoPlannerPreferences;

  @NonNull
  public final LinearLayout layoutTextContainer;

  /**
   * Refers to the same ConstraintLayout as rootView; both come from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootViewAutoPlannerPreferencesItem;

  @NonNull
  public final TextView textAutoPlannerHeader;

  @NonNull
  public final TextView textAutoPlannerSubHeader;

  public AutoPlannerPreferencesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAutoPlannerPreferences, @NonNull LinearLayout layoutTextContainer,
      @NonNull ConstraintLayout rootViewAutoPlannerPreferencesItem,
      @NonNull TextView textAutoPlannerHeader, @NonNull TextView textAutoPlannerSubHeader) {
    this.rootView = rootView;
    this.imageAutoPlannerPreferences = imageAutoPlannerPreferences;
    this.layoutTextContainer = layoutTextContainer;
    this.rootViewAutoPlannerPreferencesItem = rootViewAutoPlannerPreferencesItem;
    this.textAutoPlannerHeader = textAutoPlannerHeader;
    this.textAutoPlannerSubHeader = textAutoPlannerSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPlannerPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPlannerPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_planner_preferences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPlannerPreferencesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_auto_planner_preferences;
      // The assignment casts the found view to ImageView; a view of another class under this id
      // throws ClassCastException instead of the missing-view message.
      ImageView imageAutoPlannerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoPlannerPreferences == null) {
        break missingId;
      }

      id = R.id.layout_text_container;
      LinearLayout layoutTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContainer == null) {
        break missingId;
      }

      // This cast is unchecked: if the root is not a ConstraintLayout, it throws
      // ClassCastException before the two header TextViews are looked up.
      ConstraintLayout rootViewAutoPlannerPreferencesItem = (ConstraintLayout) rootView;

      id = R.id.text_auto_planner_header;
      TextView textAutoPlannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlannerHeader == null) {
        break missingId;
      }

      // This is the last lookup; a missing sub-header makes the message name
      // text_auto_planner_sub_header even though all earlier views were found.
      id = R.id.text_auto_planner_sub_header;
      TextView textAutoPlannerSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlannerSubHeader == null) {
        break missingId;
      }

      return new AutoPlannerPreferencesItemBinding((ConstraintLayout) rootView,
          imageAutoPlannerPreferences, layoutTextContainer, rootViewAutoPlannerPreferencesItem,
          textAutoPlannerHeader, textAutoPlannerSubHeader);
    }
    // Only reached through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
