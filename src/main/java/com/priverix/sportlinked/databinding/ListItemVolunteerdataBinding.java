/*
 * Ties the views of the list_item_volunteerdata layout to typed fields under a LinearLayout root:
 * two LinearLayouts and a TextView. bind finds each by id below the root and returns the binding
 * or throws with the first missing id; inflate builds the tree and passes it to bind.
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

public final class ListItemVolunteerdataBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout availability;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout tasks;

  public ListItemVolunteerdataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availability, @NonNull TextView progressText,
      @NonNull LinearLayout tasks) {
    this.rootView = rootView;
    this.availability = availability;
    this.progressText = progressText;
    this.tasks = tasks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVolunteerdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVolunteerdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_volunteerdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVolunteerdataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Searched in the order availability, progress_text, tasks. With availability present and
    // progress_text absent, id is R.id.progress_text when the block is left, and the message names
    // it.
    missingId: {
      id = R.id.availability;
      LinearLayout availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tasks;
      LinearLayout tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      return new ListItemVolunteerdataBinding((LinearLayout) rootView, availability, progressText,
          tasks);
    }
    // getResourceName gives the id's package:type/entry name for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
