/*
 * Binds the include_auto_planner_button_change_preferences layout: a LinearLayout root around one
 * required ButtonComponent. Both inflate overloads end in bind, which looks up the button, fails
 * with its id name if it is absent, and exposes the root twice, as rootView and as
 * rootAutoPlannerButtonChangePreferences.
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
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class IncludeAutoPlannerButtonChangePreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonAutoPlannerChangePreferences;

  /**
   * Set by bind to the root itself, not to a looked-up child.
   */
  @NonNull
  public final LinearLayout rootAutoPlannerButtonChangePreferences;

  public IncludeAutoPlannerButtonChangePreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonAutoPlannerChangePreferences,
      @NonNull LinearLayout rootAutoPlannerButtonChangePreferences) {
    this.rootView = rootView;
    this.buttonAutoPlannerChangePreferences = buttonAutoPlannerChangePreferences;
    this.rootAutoPlannerButtonChangePreferences = rootAutoPlannerButtonChangePreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAutoPlannerButtonChangePreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAutoPlannerButtonChangePreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_auto_planner_button_change_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAutoPlannerButtonChangePreferencesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the error message is
    // R.id.button_auto_planner_change_preferences.
    missingId: {
      id = R.id.button_auto_planner_change_preferences;
      ButtonComponent buttonAutoPlannerChangePreferences = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutoPlannerChangePreferences == null) {
        break missingId;
      }

      // Cast of the root after the lookup: a root of another type whose button child exists throws
      // ClassCastException here.
      LinearLayout rootAutoPlannerButtonChangePreferences = (LinearLayout) rootView;

      return new IncludeAutoPlannerButtonChangePreferencesBinding((LinearLayout) rootView,
          buttonAutoPlannerChangePreferences, rootAutoPlannerButtonChangePreferences);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
