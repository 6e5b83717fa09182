/*
 * Binds the match_event_substitution_player_out layout, the counterpart of the player-in binding.
 * It has a linear root with an include for selecting the outgoing player and an include showing
 * the selected one. bind looks up each include in order and binds it at once with its own binding
 * class. The first absent view anywhere in that tree ends the call with a NullPointerException
 * naming its ID.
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

public final class MatchEventSubstitutionPlayerOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MatchEventSelectPlayerOutBinding includeMatchEventSelectPlayerOut;

  /**
   * Same class as the player-in side's selected-player binding, so both includes must contain that
   * layout's full set of required views.
   */
  @NonNull
  public final MatchEventSelectedPlayerBinding includeMatchEventSelectedPlayerOut;

  @NonNull
  public final LinearLayout rootMatchEventSubstitutionPlayerOut;

  public MatchEventSubstitutionPlayerOutBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventSelectPlayerOutBinding includeMatchEventSelectPlayerOut,
      @NonNull MatchEventSelectedPlayerBinding includeMatchEventSelectedPlayerOut,
      @NonNull LinearLayout rootMatchEventSubstitutionPlayerOut) {
    this.rootView = rootView;
    this.includeMatchEventSelectPlayerOut = includeMatchEventSelectPlayerOut;
    this.includeMatchEventSelectedPlayerOut = includeMatchEventSelectedPlayerOut;
    this.rootMatchEventSubstitutionPlayerOut = rootMatchEventSubstitutionPlayerOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSubstitutionPlayerOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSubstitutionPlayerOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.match_event_substitution_player_out, parent, false);
    // parent has to be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSubstitutionPlayerOutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out jumps past the return to the error path below, with id holding the ID of the
    // failed lookup.
    missingId: {
      id = R.id.include_match_event_select_player_out;
      View includeMatchEventSelectPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSelectPlayerOut == null) {
        break missingId;
      }
      // Nested bind happens immediately, so a problem inside the select-player-out layout is
      // reported before the selected-player include is even searched.
      MatchEventSelectPlayerOutBinding binding_includeMatchEventSelectPlayerOut = MatchEventSelectPlayerOutBinding.bind(includeMatchEventSelectPlayerOut);

      id = R.id.include_match_event_selected_player_out;
      View includeMatchEventSelectedPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSelectedPlayerOut == null) {
        break missingId;
      }
      // May throw from inside MatchEventSelectedPlayerBinding.bind if that layout lacks one of its
      // required views.
      MatchEventSelectedPlayerBinding binding_includeMatchEventSelectedPlayerOut = MatchEventSelectedPlayerBinding.bind(includeMatchEventSelectedPlayerOut);

      // Unchecked cast; a non-LinearLayout root throws ClassCastException.
      LinearLayout rootMatchEventSubstitutionPlayerOut = (LinearLayout) rootView;

      return new MatchEventSubstitutionPlayerOutBinding((LinearLayout) rootView,
          binding_includeMatchEventSelectPlayerOut, binding_includeMatchEventSelectedPlayerOut,
          rootMatchEventSubstitutionPlayerOut);
    }
    // Builds a readable name from the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
