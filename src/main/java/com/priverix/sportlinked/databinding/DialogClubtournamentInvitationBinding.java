/*
 * Gives typed access to a dialog layout's accept and reject buttons and its text view, under a
 * LinearLayout root. Callers inflate it, optionally attaching it to a parent, or bind a view that
 * already exists. bind checks accept, reject and text in that order and throws on the first one
 * that is missing.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class DialogClubtournamentInvitationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final Button reject;

  @NonNull
  public final TextView text;

  public DialogClubtournamentInvitationBinding(@NonNull LinearLayout rootView,
      @NonNull Button accept, @NonNull Button reject, @NonNull TextView text) {
    this.rootView = rootView;
    this.accept = accept;
    this.reject = reject;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubtournamentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubtournamentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is always this layout's root; a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_clubtournament_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubtournamentInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If accept and reject exist but text does not, id is R.id.text at
    // the break, so the exception names text.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogClubtournamentInvitationBinding((LinearLayout) rootView, accept, reject,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
