/*
 * Binds the match_event_select_player_out layout, which has the same shape as the player-in
 * binding: a ConstraintLayout root with a container, a circular user image and two text views.
 * bind resolves container_player_out, image_user_plus, text_player_out_title and
 * text_select_player_out in that order. It throws a NullPointerException naming the first one
 * missing. Both inflate overloads end in that same bind call, so they share its checks.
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

public final class MatchEventSelectPlayerOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerPlayerOut;

  /**
   * Shares the image_user_plus id name with the player-in binding; which view it refers to depends
   * only on the layout being bound.
   */
  @NonNull
  public final CircleImageView imageUserPlus;

  /**
   * Same instance as rootView; both come from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventPlayerOut;

  @NonNull
  public final TextView textPlayerOutTitle;

  @NonNull
  public final TextView textSelectPlayerOut;

  public MatchEventSelectPlayerOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerPlayerOut, @NonNull CircleImageView imageUserPlus,
      @NonNull ConstraintLayout rootMatchEventPlayerOut, @NonNull TextView textPlayerOutTitle,
      @NonNull TextView textSelectPlayerOut) {
    this.rootView = rootView;
    this.containerPlayerOut = containerPlayerOut;
    this.imageUserPlus = imageUserPlus;
    this.rootMatchEventPlayerOut = rootMatchEventPlayerOut;
    this.textPlayerOutTitle = textPlayerOutTitle;
    this.textSelectPlayerOut = textSelectPlayerOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSelectPlayerOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSelectPlayerOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params; attaching is done by hand
    // afterward.
    View root = inflater.inflate(R.layout.match_event_select_player_out, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSelectPlayerOutBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.container_player_out;
      LinearLayout containerPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerOut == null) {
        break missingId;
      }

      id = R.id.image_user_plus;
      CircleImageView imageUserPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageUserPlus == null) {
        break missingId;
      }

      // No lookup is made for the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first two children are found.
      ConstraintLayout rootMatchEventPlayerOut = (ConstraintLayout) rootView;

      id = R.id.text_player_out_title;
      TextView textPlayerOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPlayerOutTitle == null) {
        break missingId;
      }

      id = R.id.text_select_player_out;
      TextView textSelectPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (textSelectPlayerOut == null) {
        break missingId;
      }

      return new MatchEventSelectPlayerOutBinding((ConstraintLayout) rootView, containerPlayerOut,
          imageUserPlus, rootMatchEventPlayerOut, textPlayerOutTitle, textSelectPlayerOut);
    }
    // id is whichever lookup broke out, for example text_select_player_out when only that one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
