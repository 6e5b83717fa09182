/*
 * Binds the match_event_type_section layout, a linear root holding two toggle buttons. bind looks
 * up both buttons by ID, casts the root, and returns them together in one object. If either button
 * is missing it throws a NullPointerException naming that ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent;

public final class MatchEventTypeSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToggleButtonComponent buttonEventTypeGoal;

  @NonNull
  public final ToggleButtonComponent buttonEventTypeSubstitution;

  /**
   * Same object as rootView, coming from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootMatchEventTypeSection;

  public MatchEventTypeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButtonComponent buttonEventTypeGoal,
      @NonNull ToggleButtonComponent buttonEventTypeSubstitution,
      @NonNull LinearLayout rootMatchEventTypeSection) {
    this.rootView = rootView;
    this.buttonEventTypeGoal = buttonEventTypeGoal;
    this.buttonEventTypeSubstitution = buttonEventTypeSubstitution;
    this.rootMatchEventTypeSection = rootMatchEventTypeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTypeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventTypeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.match_event_type_section, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventTypeSectionBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path below with id holding the failed lookup. The goal button is
    // checked first, so if both buttons are absent the goal button's ID is reported.
    missingId: {
      id = R.id.button_event_type_goal;
      ToggleButtonComponent buttonEventTypeGoal = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventTypeGoal == null) {
        break missingId;
      }

      id = R.id.button_event_type_substitution;
      ToggleButtonComponent buttonEventTypeSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventTypeSubstitution == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootMatchEventTypeSection = (LinearLayout) rootView;

      return new MatchEventTypeSectionBinding((LinearLayout) rootView, buttonEventTypeGoal,
          buttonEventTypeSubstitution, rootMatchEventTypeSection);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
