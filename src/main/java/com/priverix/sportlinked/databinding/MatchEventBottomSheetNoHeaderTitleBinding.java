/*
 * Holds typed references to the views of the match_event_bottom_sheet_no_header_title layout, a
 * ConstraintLayout root with a handle image and a title text. Both inflate overloads end in bind,
 * and callers can also call bind on a view they already have. bind looks up each required child by
 * id and throws if one is absent, so a returned binding has every field set.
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

public final class MatchEventBottomSheetNoHeaderTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHandle;

  @NonNull
  public final ConstraintLayout rootMatchEventNoHeaderTitle;

  @NonNull
  public final TextView textMatchEventNoHeaderTitle;

  public MatchEventBottomSheetNoHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHandle, @NonNull ConstraintLayout rootMatchEventNoHeaderTitle,
      @NonNull TextView textMatchEventNoHeaderTitle) {
    this.rootView = rootView;
    this.imageHandle = imageHandle;
    this.rootMatchEventNoHeaderTitle = rootMatchEventNoHeaderTitle;
    this.textMatchEventNoHeaderTitle = textMatchEventNoHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventBottomSheetNoHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventBottomSheetNoHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.match_event_bottom_sheet_no_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventBottomSheetNoHeaderTitleBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.image_handle;
      ImageView imageHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageHandle == null) {
        break missingId;
      }

      // No lookup is made here because the root view is reused; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout rootMatchEventNoHeaderTitle = (ConstraintLayout) rootView;

      id = R.id.text_match_event_no_header_title;
      TextView textMatchEventNoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMatchEventNoHeaderTitle == null) {
        break missingId;
      }

      return new MatchEventBottomSheetNoHeaderTitleBinding((ConstraintLayout) rootView, imageHandle,
          rootMatchEventNoHeaderTitle, textMatchEventNoHeaderTitle);
    }
    // id still holds the last id tried, so the message names the first missing child. For example,
    // a missing handle gives image_handle, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
