/*
 * Binds the match_event_header_title layout: a ConstraintLayout root with a frame, a handle image
 * and a title text. Callers get a binding from inflate, which builds the tree and calls bind, or
 * from bind on an existing view. bind checks the frame, then the handle, then the text, and throws
 * a NullPointerException for the first id not found, so it returns a binding only when all three
 * exist.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class MatchEventHeaderTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under frame_match_event_header_title; this is the first child bind checks.
   */
  @NonNull
  public final FrameLayout frameMatchEventHeaderTitle;

  @NonNull
  public final ImageView imageHandle;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventHeaderTitle;

  @NonNull
  public final TextView textMatchEventHeaderTitle;

  public MatchEventHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMatchEventHeaderTitle, @NonNull ImageView imageHandle,
      @NonNull ConstraintLayout rootMatchEventHeaderTitle,
      @NonNull TextView textMatchEventHeaderTitle) {
    this.rootView = rootView;
    this.frameMatchEventHeaderTitle = frameMatchEventHeaderTitle;
    this.imageHandle = imageHandle;
    this.rootMatchEventHeaderTitle = rootMatchEventHeaderTitle;
    this.textMatchEventHeaderTitle = textMatchEventHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.match_event_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventHeaderTitleBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.frame_match_event_header_title;
      FrameLayout frameMatchEventHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameMatchEventHeaderTitle == null) {
        break missingId;
      }

      id = R.id.image_handle;
      ImageView imageHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageHandle == null) {
        break missingId;
      }

      // This cast sits between lookups. If the frame and handle are present but the root is not a
      // ConstraintLayout, it throws ClassCastException before the title is checked.
      ConstraintLayout rootMatchEventHeaderTitle = (ConstraintLayout) rootView;

      id = R.id.text_match_event_header_title;
      TextView textMatchEventHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMatchEventHeaderTitle == null) {
        break missingId;
      }

      return new MatchEventHeaderTitleBinding((ConstraintLayout) rootView,
          frameMatchEventHeaderTitle, imageHandle, rootMatchEventHeaderTitle,
          textMatchEventHeaderTitle);
    }
    // Example: with the frame and handle found but the title missing, id is
    // text_match_event_header_title, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
