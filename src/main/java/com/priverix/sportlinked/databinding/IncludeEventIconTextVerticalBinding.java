/*
 * Wraps the include_event_icon_text_vertical layout, a ConstraintLayout root with an ImageView
 * image_event and a TextView text_event, in a typed holder. bind looks the two children up in that
 * order and builds the holder only if both exist. inflate creates the layout and delegates to
 * bind. rootView and rootEventVertical are the same ConstraintLayout.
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

public final class IncludeEventIconTextVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEvent;

  @NonNull
  public final ConstraintLayout rootEventVertical;

  @NonNull
  public final TextView textEvent;

  public IncludeEventIconTextVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEvent, @NonNull ConstraintLayout rootEventVertical,
      @NonNull TextView textEvent) {
    this.rootView = rootView;
    this.imageEvent = imageEvent;
    this.rootEventVertical = rootEventVertical;
    this.textEvent = textEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEventIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEventIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_event_icon_text_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEventIconTextVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup fails and control breaks out of the
    // block, the message below therefore reports the id that was missing.
    missingId: {
      id = R.id.image_event;
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      // This is taken between the two lookups. The cast needs no search because the root itself is
      // this field's view.
      ConstraintLayout rootEventVertical = (ConstraintLayout) rootView;

      id = R.id.text_event;
      TextView textEvent = ViewBindings.findChildViewById(rootView, id);
      if (textEvent == null) {
        break missingId;
      }

      return new IncludeEventIconTextVerticalBinding((ConstraintLayout) rootView, imageEvent,
          rootEventVertical, textEvent);
    }
    // If image_event is found but text_event is not, id holds text_event when the break happens,
    // so the exception names text_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
