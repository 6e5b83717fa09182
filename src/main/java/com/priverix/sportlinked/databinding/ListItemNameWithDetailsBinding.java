/*
 * Binds the two text views, name and details, of the list_item_name_with_details layout under a
 * LinearLayout root. inflate creates the view tree and calls bind, which finds both views by id
 * and throws a NullPointerException naming the first one missing. getRoot returns the root.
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

public final class ListItemNameWithDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView name;

  public ListItemNameWithDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView details, @NonNull TextView name) {
    this.rootView = rootView;
    this.details = details;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNameWithDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout root itself is returned, then adds it to parent only
   * when asked. parent must be non-null in that case.
   */
  @NonNull
  public static ListItemNameWithDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_name_with_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * details is checked before name, so with both absent the message names details. rootView must
   * be a LinearLayout for the final cast.
   */
  @NonNull
  public static ListItemNameWithDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListItemNameWithDetailsBinding((LinearLayout) rootView, details, name);
    }
    // Only reached through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
