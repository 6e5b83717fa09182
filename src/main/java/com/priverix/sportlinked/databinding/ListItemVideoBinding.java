/*
 * Ties the three child views of the list_item_video layout, two TextViews and an ImageView, to
 * typed fields under a RelativeLayout root. inflate builds the tree, and bind looks the children
 * up by id, returning a binding or throwing with the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemVideoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout only after all three lookups succeed, so a root
   * of another class throws ClassCastException there.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clips;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  public ListItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView clips,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.clips = clips;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the addView below is called on it. The
    // parent passed to inflate only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run clips, thumbnail, title. If clips and thumbnail exist but title does not, id is
    // R.id.title when the block is left.
    missingId: {
      id = R.id.clips;
      TextView clips = ViewBindings.findChildViewById(rootView, id);
      if (clips == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemVideoBinding((RelativeLayout) rootView, clips, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
