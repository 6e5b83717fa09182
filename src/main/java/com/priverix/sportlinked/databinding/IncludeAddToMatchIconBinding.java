/*
 * Wraps the include_add_to_match_icon layout, whose root is itself a CircleImageView, so binding
 * needs no child lookups. The root is cast once and exposed both as rootView and as
 * imageAddMatchEvent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class IncludeAddToMatchIconBinding implements ViewBinding {
  @NonNull
  public final CircleImageView rootView;

  @NonNull
  public final CircleImageView imageAddMatchEvent;

  public IncludeAddToMatchIconBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imageAddMatchEvent) {
    this.rootView = rootView;
    this.imageAddMatchEvent = imageAddMatchEvent;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAddToMatchIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAddToMatchIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_add_to_match_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAddToMatchIconBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, and casting null succeeds, so without this
    // check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CircleImageView; both fields then receive
    // this same object.
    CircleImageView imageAddMatchEvent = (CircleImageView) rootView;

    return new IncludeAddToMatchIconBinding((CircleImageView) rootView, imageAddMatchEvent);
  }
}
