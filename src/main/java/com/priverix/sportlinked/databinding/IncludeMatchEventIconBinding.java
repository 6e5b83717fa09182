/*
 * Wraps a layout whose root is itself a CircleImageView, so bind needs no child lookups: it casts
 * the root and uses it for both fields.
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

public final class IncludeMatchEventIconBinding implements ViewBinding {
  @NonNull
  public final CircleImageView root;

  @NonNull
  public final CircleImageView imageMatchEventIcon;

  public IncludeMatchEventIconBinding(@NonNull CircleImageView root,
      @NonNull CircleImageView imageMatchEventIcon) {
    this.root = root;
    this.imageMatchEventIcon = imageMatchEventIcon;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return root;
  }

  @NonNull
  public static IncludeMatchEventIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchEventIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the root is added to parent only after inflation and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_match_event_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchEventIconBinding bind(@NonNull View rootView) {
    // With no id lookups to fail on, this explicit check is the only guard against a null
    // argument; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as root; a root of any other view class fails here with ClassCastException.
    CircleImageView imageMatchEventIcon = (CircleImageView) rootView;

    return new IncludeMatchEventIconBinding((CircleImageView) rootView, imageMatchEventIcon);
  }
}
