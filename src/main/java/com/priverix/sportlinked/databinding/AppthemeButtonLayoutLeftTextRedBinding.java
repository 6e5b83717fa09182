/*
 * Binds the red left-text button layout: a ConstraintLayout root with an image child and a text
 * child. inflate builds the tree and delegates to bind. bind checks image_button, casts the root,
 * then checks text_button, and throws with the first missing id. rootButtonLayoutLeftTextRed and
 * rootView hold the same root object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class AppthemeButtonLayoutLeftTextRedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageButton;

  /**
   * The root view itself, cast from the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootButtonLayoutLeftTextRed;

  @NonNull
  public final TextView textButton;

  public AppthemeButtonLayoutLeftTextRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageButton, @NonNull ConstraintLayout rootButtonLayoutLeftTextRed,
      @NonNull TextView textButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.rootButtonLayoutLeftTextRed = rootButtonLayoutLeftTextRed;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new view detached so the parent only shapes layout parameters;
    // attachToParent true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.apptheme_button_layout_left_text_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppthemeButtonLayoutLeftTextRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that it identifies the missing view if the block is
      // left early.
      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root of the wrong type throws ClassCastException
      // after image_button is found but before text_button is checked.
      ConstraintLayout rootButtonLayoutLeftTextRed = (ConstraintLayout) rootView;

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new AppthemeButtonLayoutLeftTextRedBinding((ConstraintLayout) rootView, imageButton,
          rootButtonLayoutLeftTextRed, textButton);
    }
    // With image_button present and text_button absent, id was last set to text_button, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
