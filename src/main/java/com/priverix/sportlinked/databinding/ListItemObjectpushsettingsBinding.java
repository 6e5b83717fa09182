/*
 * Binds the list_item_objectpushsettings layout: a LinearLayout root holding two FrameLayouts with
 * ids object and pushsetting. inflate builds the tree and calls bind, which looks up object and
 * then pushsetting and constructs the binding only when both exist. Each field is final and set
 * once in the constructor, so the binding keeps pointing at the views it was created from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemObjectpushsettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout object;

  @NonNull
  public final FrameLayout pushsetting;

  public ListItemObjectpushsettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout object, @NonNull FrameLayout pushsetting) {
    this.rootView = rootView;
    this.object = object;
    this.pushsetting = pushsetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObjectpushsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemObjectpushsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added to the parent afterwards;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_objectpushsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObjectpushsettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // object is checked first, so if both views are absent the exception names object and
      // pushsetting is never looked up.
      id = R.id.object;
      FrameLayout object = ViewBindings.findChildViewById(rootView, id);
      if (object == null) {
        break missingId;
      }

      id = R.id.pushsetting;
      FrameLayout pushsetting = ViewBindings.findChildViewById(rootView, id);
      if (pushsetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListItemObjectpushsettingsBinding((LinearLayout) rootView, object, pushsetting);
    }
    // The id still holds the value set before the failed lookup, and getResourceName gives its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
