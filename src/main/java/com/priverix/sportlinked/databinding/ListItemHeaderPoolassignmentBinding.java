/*
 * Wraps the pool-assignment header row, a LinearLayout with a preferred-time text and a special
 * text. bind resolves preferred_time first, then special_text, and builds the holder only when
 * both exist. An absence skips the remaining lookups and jumps to the error path. Both inflate
 * overloads go through bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemHeaderPoolassignmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView preferredTime;

  @NonNull
  public final TextView specialText;

  public ListItemHeaderPoolassignmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferredTime, @NonNull TextView specialText) {
    this.rootView = rootView;
    this.preferredTime = preferredTime;
    this.specialText = specialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderPoolassignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderPoolassignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only informs layout parameters. Attaching happens below when it is
    // asked for.
    View root = inflater.inflate(R.layout.list_item_header_poolassignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderPoolassignmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both texts are missing, only preferred_time is reported, because the first break leaves
      // the block.
      id = R.id.preferred_time;
      TextView preferredTime = ViewBindings.findChildViewById(rootView, id);
      if (preferredTime == null) {
        break missingId;
      }

      id = R.id.special_text;
      TextView specialText = ViewBindings.findChildViewById(rootView, id);
      if (specialText == null) {
        break missingId;
      }

      return new ListItemHeaderPoolassignmentBinding((LinearLayout) rootView, preferredTime,
          specialText);
    }
    // The resource-name lookup turns the numeric id into a readable name for the exception
    // message, such as one ending in id/special_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
