/*
 * Binds the list_item_match_info layout, a ConstraintLayout root with key and value TextViews, to
 * typed fields. inflate creates and optionally attaches the tree, then bind looks up key and value
 * and throws NullPointerException naming the first one missing. The root itself is stored both as
 * rootView and as layoutKeyValue.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemMatchInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final ConstraintLayout layoutKeyValue;

  @NonNull
  public final TextView value;

  public ListItemMatchInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key,
      @NonNull ConstraintLayout layoutKeyValue, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.layoutKeyValue = layoutKeyValue;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id for the
    // message.
    int id;
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutKeyValue = (ConstraintLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ListItemMatchInfoBinding((ConstraintLayout) rootView, key, layoutKeyValue, value);
    }
    // If both key and value are absent, only key is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
