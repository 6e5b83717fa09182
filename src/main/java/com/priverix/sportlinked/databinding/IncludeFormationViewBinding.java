/*
 * Wraps the include_formation_view layout, a ConstraintLayout root holding a FrameLayout
 * baseplayers and an AppCompatTextView text_formation. bind checks baseplayers first and
 * text_formation second, and stops with a NullPointerException that names the first missing id.
 * inflate creates the layout and calls bind. shareContainer is not looked up by id: it is the root
 * ConstraintLayout itself, the same object as rootView.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeFormationViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseplayers;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final AppCompatTextView textFormation;

  public IncludeFormationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseplayers, @NonNull ConstraintLayout shareContainer,
      @NonNull AppCompatTextView textFormation) {
    this.rootView = rootView;
    this.baseplayers = baseplayers;
    this.shareContainer = shareContainer;
    this.textFormation = textFormation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_formation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id naming the view that was
      // not found.
      id = R.id.baseplayers;
      FrameLayout baseplayers = ViewBindings.findChildViewById(rootView, id);
      if (baseplayers == null) {
        break missingId;
      }

      ConstraintLayout shareContainer = (ConstraintLayout) rootView;

      id = R.id.text_formation;
      AppCompatTextView textFormation = ViewBindings.findChildViewById(rootView, id);
      if (textFormation == null) {
        break missingId;
      }

      return new IncludeFormationViewBinding((ConstraintLayout) rootView, baseplayers,
          shareContainer, textFormation);
    }
    // A layout missing only text_formation passes the baseplayers check, then breaks with id equal
    // to R.id.text_formation, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
