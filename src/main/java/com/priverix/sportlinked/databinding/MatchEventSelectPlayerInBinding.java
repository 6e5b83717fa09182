/*
 * Binds the match_event_select_player_in layout: a ConstraintLayout root with a container, a
 * circular user image and two text views. bind looks up the children in the order container,
 * image, title text, select text. It throws a NullPointerException with the first missing id, so a
 * returned binding has all fields set. inflate creates the view tree and passes it to bind; the
 * binding holds only view references and keeps no other state.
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

public final class MatchEventSelectPlayerInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerPlayerIn;

  /**
   * CircleImageView found under image_user_plus, the same id name the player-out binding uses.
   */
  @NonNull
  public final CircleImageView imageUserPlus;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventPlayerIn;

  @NonNull
  public final TextView textPlayerInTitle;

  @NonNull
  public final TextView textSelectPlayerIn;

  public MatchEventSelectPlayerInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerPlayerIn, @NonNull CircleImageView imageUserPlus,
      @NonNull ConstraintLayout rootMatchEventPlayerIn, @NonNull TextView textPlayerInTitle,
      @NonNull TextView textSelectPlayerIn) {
    this.rootView = rootView;
    this.containerPlayerIn = containerPlayerIn;
    this.imageUserPlus = imageUserPlus;
    this.rootMatchEventPlayerIn = rootMatchEventPlayerIn;
    this.textPlayerInTitle = textPlayerInTitle;
    this.textSelectPlayerIn = textSelectPlayerIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSelectPlayerInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSelectPlayerInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.match_event_select_player_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSelectPlayerInBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.container_player_in;
      LinearLayout containerPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerIn == null) {
        break missingId;
      }

      id = R.id.image_user_plus;
      CircleImageView imageUserPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageUserPlus == null) {
        break missingId;
      }

      // The cast runs after the container and image are found, so a wrong root type shows up as
      // ClassCastException only when those two exist.
      ConstraintLayout rootMatchEventPlayerIn = (ConstraintLayout) rootView;

      id = R.id.text_player_in_title;
      TextView textPlayerInTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlayerInTitle == null) {
        break missingId;
      }

      id = R.id.text_select_player_in;
      TextView textSelectPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (textSelectPlayerIn == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null.
      return new MatchEventSelectPlayerInBinding((ConstraintLayout) rootView, containerPlayerIn,
          imageUserPlus, rootMatchEventPlayerIn, textPlayerInTitle, textSelectPlayerIn);
    }
    // Example: with the container and image present but text_player_in_title absent, id holds that
    // id and the message names it through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
