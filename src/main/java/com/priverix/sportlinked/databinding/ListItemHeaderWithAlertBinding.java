/*
 * Binds the header-with-alert list row layout to typed fields. inflate builds the view tree from
 * R.layout.list_item_header_with_alert and passes its root to bind. bind looks up the alert image
 * and the header text by id and throws as soon as either is absent. All three fields are final and
 * set once, so each binding stays tied to one concrete view tree.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 A view binding object, for the layout 'R.layout.list_item_header_with_alert':
 - package: 'com.priverix.sportlinked.databinding'
 - class name to use: 'ListItemHeaderWithAlertBinding'
*/
public final class ListItemHeaderWithAlertBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot; bind casts rootView to RelativeLayout, so the
   * layout must have that type at its root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final AppCompatTextView header;

  public ListItemHeaderWithAlertBinding(@NonNull RelativeLayout root, @NonNull ImageView alert,
      @NonNull AppCompatTextView header) {
    this.root = root;
    this.alert = alert;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHeaderWithAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderWithAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_header_with_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderWithAlertBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the first missing view in
    // check order; for example, with alert found but header absent, id is left at R.id.header.
    int id;
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ListItemHeaderWithAlertBinding((RelativeLayout) rootView, alert, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
