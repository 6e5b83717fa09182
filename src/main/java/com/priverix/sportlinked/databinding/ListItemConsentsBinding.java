/*
 * Holds typed references to a consent list item whose ConstraintLayout root holds two images and a
 * description text. bind first casts the root, then looks up each child by ID and throws naming
 * the first one absent. inflate only creates the view tree and delegates to bind.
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

public final class ListItemConsentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * containerCount is the root view itself, not a separate child, so it and rootView point to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout containerCount;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageConsent;

  @NonNull
  public final TextView textConsentDescription;

  public ListItemConsentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCount, @NonNull ImageView imageBackground,
      @NonNull ImageView imageConsent, @NonNull TextView textConsentDescription) {
    this.rootView = rootView;
    this.containerCount = containerCount;
    this.imageBackground = imageBackground;
    this.imageConsent = imageConsent;
    this.textConsentDescription = textConsentDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another layout class throws
      // ClassCastException instead of the missing-view exception; id is still unassigned here,
      // which is valid because no break comes before its first assignment.
      ConstraintLayout containerCount = (ConstraintLayout) rootView;

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_consent;
      ImageView imageConsent = ViewBindings.findChildViewById(rootView, id);
      if (imageConsent == null) {
        break missingId;
      }

      id = R.id.text_consent_description;
      TextView textConsentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textConsentDescription == null) {
        break missingId;
      }

      return new ListItemConsentsBinding((ConstraintLayout) rootView, containerCount, imageBackground,
          imageConsent, textConsentDescription);
    }
    // id here is always one of the three looked-up IDs, since every break follows an assignment to
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
