/*
 * Binds the list_item_match_report layout. inflate creates the view tree and passes its root to
 * bind, which resolves the included home item title and two text views by ID. It then builds a
 * holder of final references whose getRoot returns the LinearLayout root.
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

public final class ListItemMatchReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included title layout, built in bind from the include's root view
   * rather than being a View itself.
   */
  @NonNull
  public final HomeItemTitleBinding includeHomeItemTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView text;

  public ListItemMatchReportBinding(@NonNull LinearLayout rootView,
      @NonNull HomeItemTitleBinding includeHomeItemTitle, @NonNull TextView itemTitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.includeHomeItemTitle = includeHomeItemTitle;
    this.itemTitle = itemTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added below when requested, so the returned
    // root is the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_match_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.includeHomeItemTitle;
      View includeHomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeItemTitle == null) {
        break missingId;
      }
      // Any exception from HomeItemTitleBinding.bind propagates from here, before item_title and
      // text are checked.
      HomeItemTitleBinding binding_includeHomeItemTitle = HomeItemTitleBinding.bind(includeHomeItemTitle);

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this happens
      // only after all three lookups have succeeded.
      return new ListItemMatchReportBinding((LinearLayout) rootView, binding_includeHomeItemTitle,
          itemTitle, text);
    }
    // id holds the first missing ID in the order includeHomeItemTitle, item_title, text, and only
    // that one is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
