/*
 * Binds the generic notification card: a LinearLayout root with a footer button, a profile-section
 * container and a text view. bind looks up those three children by id in order and stops at the
 * first one missing, throwing a NullPointerException with that id's resource name. shareContainer
 * is not looked up at all; it is the root itself, so rootView and shareContainer always refer to
 * the same object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemGenericNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonFooter;

  @NonNull
  public final LinearLayout containerProfileSection;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView text;

  public HomeItemGenericNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFooter, @NonNull LinearLayout containerProfileSection,
      @NonNull LinearLayout shareContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonFooter = buttonFooter;
    this.containerProfileSection = containerProfileSection;
    this.shareContainer = shareContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemGenericNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemGenericNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_generic_notification, parent, false);
    // Attached only after inflation, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemGenericNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. button_footer is checked before container_profile_section, which is checked
      // before text.
      id = R.id.button_footer;
      Button buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }

      id = R.id.container_profile_section;
      LinearLayout containerProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileSection == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root cannot be
      // found by id. It is therefore taken directly, with no id change and no break.
      LinearLayout shareContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HomeItemGenericNotificationBinding((LinearLayout) rootView, buttonFooter,
          containerProfileSection, shareContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
