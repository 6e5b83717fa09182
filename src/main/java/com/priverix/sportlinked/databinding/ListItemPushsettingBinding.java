/*
 * Binds the list_item_pushsetting layout: a LinearLayout root containing a CheckBox and two
 * TextViews. inflate turns the layout resource into views and hands the root to bind. bind looks
 * the three children up in a fixed order and constructs the binding only after all are found, so a
 * returned instance never carries a null view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemPushsettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox pushsettingCheckbox;

  @NonNull
  public final TextView pushsettingDescription;

  @NonNull
  public final TextView pushsettingTitle;

  /**
   * Does not verify that the views belong to rootView; bind is the path that performs that check.
   */
  public ListItemPushsettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox pushsettingCheckbox, @NonNull TextView pushsettingDescription,
      @NonNull TextView pushsettingTitle) {
    this.rootView = rootView;
    this.pushsettingCheckbox = pushsettingCheckbox;
    this.pushsettingDescription = pushsettingDescription;
    this.pushsettingTitle = pushsettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPushsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPushsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true the root is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.list_item_pushsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPushsettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is checkbox, description, title; if the checkbox and title were both absent,
      // only pushsetting_checkbox would be reported.
      id = R.id.pushsetting_checkbox;
      CheckBox pushsettingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pushsettingCheckbox == null) {
        break missingId;
      }

      id = R.id.pushsetting_description;
      TextView pushsettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushsettingDescription == null) {
        break missingId;
      }

      id = R.id.pushsetting_title;
      TextView pushsettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushsettingTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemPushsettingBinding((LinearLayout) rootView, pushsettingCheckbox,
          pushsettingDescription, pushsettingTitle);
    }
    // Produces a name such as com.priverix.sportlinked:id/pushsetting_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
