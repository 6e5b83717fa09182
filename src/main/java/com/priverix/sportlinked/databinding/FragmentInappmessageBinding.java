/*
 * Binds the views of the fragment_inappmessage layout into one object whose fields reach a message
 * text field, a send button, a push notification check box, a RecyclerView named to, and two
 * included header layouts. Callers either inflate the layout through an inflate method, which then
 * calls bind, or call bind on a root view they already have. bind looks up every child by id and
 * either returns a full binding or throws, and the binding's references are final once built.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentInappmessageBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final EditText inAppMessage;

  /**
   * Holds the binding of the included header rather than the raw header view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final ListItemHeaderBinding messageHeader;

  @NonNull
  public final Button sendInAppMessage;

  @NonNull
  public final RecyclerView to;

  @NonNull
  public final ListItemHeaderWithAlertBinding toHeader;

  @NonNull
  public final CheckBox withPushNotification;

  public FragmentInappmessageBinding(@NonNull ScrollView rootView, @NonNull EditText inAppMessage,
      @NonNull ListItemHeaderBinding messageHeader, @NonNull Button sendInAppMessage,
      @NonNull RecyclerView to, @NonNull ListItemHeaderWithAlertBinding toHeader,
      @NonNull CheckBox withPushNotification) {
    this.rootView = rootView;
    this.inAppMessage = inAppMessage;
    this.messageHeader = messageHeader;
    this.sendInAppMessage = sendInAppMessage;
    this.to = to;
    this.toHeader = toHeader;
    this.withPushNotification = withPushNotification;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type rather than View, so callers get the concrete root without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentInappmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be made for that parent type,
    // and attaching is left to the next lines. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inappmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappmessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.in_app_message;
      EditText inAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessage == null) {
        break missingId;
      }

      id = R.id.message_header;
      View messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }
      ListItemHeaderBinding binding_messageHeader = ListItemHeaderBinding.bind(messageHeader);

      id = R.id.send_in_app_message;
      Button sendInAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendInAppMessage == null) {
        break missingId;
      }

      id = R.id.to;
      RecyclerView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_header;
      View toHeader = ViewBindings.findChildViewById(rootView, id);
      if (toHeader == null) {
        break missingId;
      }
      ListItemHeaderWithAlertBinding binding_toHeader = ListItemHeaderWithAlertBinding.bind(toHeader);

      id = R.id.with_push_notification;
      CheckBox withPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (withPushNotification == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView must be the layout's ScrollView
      // root, or the cast throws ClassCastException.
      return new FragmentInappmessageBinding((ScrollView) rootView, inAppMessage,
          binding_messageHeader, sendInAppMessage, to, binding_toHeader, withPushNotification);
    }
    // For example, if send_in_app_message is absent, id still holds R.id.send_in_app_message here.
    // The exception names that id, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
