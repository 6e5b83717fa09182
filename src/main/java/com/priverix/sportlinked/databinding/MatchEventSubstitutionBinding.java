/*
 * Binds the match_event_substitution layout, a linear root holding three included sub-layouts and
 * a toggle bar. bind locates each include and wraps it straight away in its own binding, which in
 * turn binds its own children. One call here therefore builds the whole nested tree: player-in,
 * player-out and time-selection, down to their selected-player rows. A missing view at any depth
 * stops the process with a NullPointerException naming the first ID not found.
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
import com.priverix.sportlinked.util.ui.buttons.ToggleBarComponent;

public final class MatchEventSubstitutionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Already fully bound by the time this object exists, so its select-player and selected-player
   * children are ready to use.
   */
  @NonNull
  public final MatchEventSubstitutionPlayerInBinding includeMatchEventSubstitutionPlayerIn;

  @NonNull
  public final MatchEventSubstitutionPlayerOutBinding includeMatchEventSubstitutionPlayerOut;

  @NonNull
  public final MatchEventTimeSelectionBinding includeMatchEventTimeSelection;

  /**
   * Same object as rootView; both come from casting the root passed to bind.
   */
  @NonNull
  public final LinearLayout rootMatchEventSubstitution;

  @NonNull
  public final ToggleBarComponent toggleBarComponentSubstitutionTeamsSection;

  public MatchEventSubstitutionBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventSubstitutionPlayerInBinding includeMatchEventSubstitutionPlayerIn,
      @NonNull MatchEventSubstitutionPlayerOutBinding includeMatchEventSubstitutionPlayerOut,
      @NonNull MatchEventTimeSelectionBinding includeMatchEventTimeSelection,
      @NonNull LinearLayout rootMatchEventSubstitution,
      @NonNull ToggleBarComponent toggleBarComponentSubstitutionTeamsSection) {
    this.rootView = rootView;
    this.includeMatchEventSubstitutionPlayerIn = includeMatchEventSubstitutionPlayerIn;
    this.includeMatchEventSubstitutionPlayerOut = includeMatchEventSubstitutionPlayerOut;
    this.includeMatchEventTimeSelection = includeMatchEventTimeSelection;
    this.rootMatchEventSubstitution = rootMatchEventSubstitution;
    this.toggleBarComponentSubstitutionTeamsSection = toggleBarComponentSubstitutionTeamsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSubstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSubstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.match_event_substitution, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSubstitutionBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside skips the constructor and falls through to the error path with
    // id set to the failed lookup.
    missingId: {
      id = R.id.include_match_event_substitution_player_in;
      View includeMatchEventSubstitutionPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSubstitutionPlayerIn == null) {
        break missingId;
      }
      // Binding the include here, before the next lookup, means a fault inside the player-in
      // layout is reported ahead of any problem further down this layout.
      MatchEventSubstitutionPlayerInBinding binding_includeMatchEventSubstitutionPlayerIn = MatchEventSubstitutionPlayerInBinding.bind(includeMatchEventSubstitutionPlayerIn);

      id = R.id.include_match_event_substitution_player_out;
      View includeMatchEventSubstitutionPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSubstitutionPlayerOut == null) {
        break missingId;
      }
      MatchEventSubstitutionPlayerOutBinding binding_includeMatchEventSubstitutionPlayerOut = MatchEventSubstitutionPlayerOutBinding.bind(includeMatchEventSubstitutionPlayerOut);

      id = R.id.include_match_event_time_selection;
      View includeMatchEventTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventTimeSelection == null) {
        break missingId;
      }
      MatchEventTimeSelectionBinding binding_includeMatchEventTimeSelection = MatchEventTimeSelectionBinding.bind(includeMatchEventTimeSelection);

      // Unchecked cast: a root of another type throws ClassCastException.
      LinearLayout rootMatchEventSubstitution = (LinearLayout) rootView;

      // Looked up after all three includes. If one of them is also missing, the error names that
      // include instead of this view.
      id = R.id.toggle_bar_component_substitution_teams_section;
      ToggleBarComponent toggleBarComponentSubstitutionTeamsSection = ViewBindings.findChildViewById(rootView, id);
      if (toggleBarComponentSubstitutionTeamsSection == null) {
        break missingId;
      }

      return new MatchEventSubstitutionBinding((LinearLayout) rootView,
          binding_includeMatchEventSubstitutionPlayerIn,
          binding_includeMatchEventSubstitutionPlayerOut,
          binding_includeMatchEventTimeSelection, rootMatchEventSubstitution,
          toggleBarComponentSubstitutionTeamsSection);
    }
    // Converts the int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
