/*
 * Binds the match_event_substitution_player_in layout. Its linear root holds two included
 * sub-layouts: one for selecting a player and one showing the selected player. bind finds each
 * include and immediately binds it with its own binding class, so the result gives typed access
 * two levels deep. Any missing view, here or inside an include, throws a NullPointerException that
 * names the first absent ID.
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

public final class MatchEventSubstitutionPlayerInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MatchEventSelectPlayerInBinding includeMatchEventSelectPlayerIn;

  /**
   * Uses the same binding class as the player-out layout. Every view that class requires must
   * therefore exist inside this include too.
   */
  @NonNull
  public final MatchEventSelectedPlayerBinding includeMatchEventSelectedPlayerIn;

  @NonNull
  public final LinearLayout rootMatchEventSubstitutionPlayerIn;

  public MatchEventSubstitutionPlayerInBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventSelectPlayerInBinding includeMatchEventSelectPlayerIn,
      @NonNull MatchEventSelectedPlayerBinding includeMatchEventSelectedPlayerIn,
      @NonNull LinearLayout rootMatchEventSubstitutionPlayerIn) {
    this.rootView = rootView;
    this.includeMatchEventSelectPlayerIn = includeMatchEventSelectPlayerIn;
    this.includeMatchEventSelectedPlayerIn = includeMatchEventSelectedPlayerIn;
    this.rootMatchEventSubstitutionPlayerIn = rootMatchEventSubstitutionPlayerIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSubstitutionPlayerInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSubstitutionPlayerInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.match_event_substitution_player_in, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSubstitutionPlayerInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block, and id still names the view that was missing.
    missingId: {
      id = R.id.include_match_event_select_player_in;
      View includeMatchEventSelectPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSelectPlayerIn == null) {
        break missingId;
      }
      // The nested bind runs before the second include is looked up, so errors inside the
      // select-player layout surface first.
      MatchEventSelectPlayerInBinding binding_includeMatchEventSelectPlayerIn = MatchEventSelectPlayerInBinding.bind(includeMatchEventSelectPlayerIn);

      id = R.id.include_match_event_selected_player_in;
      View includeMatchEventSelectedPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSelectedPlayerIn == null) {
        break missingId;
      }
      // A missing view inside this include throws from the nested bind with that view's own ID.
      MatchEventSelectedPlayerBinding binding_includeMatchEventSelectedPlayerIn = MatchEventSelectedPlayerBinding.bind(includeMatchEventSelectedPlayerIn);

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootMatchEventSubstitutionPlayerIn = (LinearLayout) rootView;

      return new MatchEventSubstitutionPlayerInBinding((LinearLayout) rootView,
          binding_includeMatchEventSelectPlayerIn, binding_includeMatchEventSelectedPlayerIn,
          rootMatchEventSubstitutionPlayerIn);
    }
    // Reached only by a break; resolves the numeric ID to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
