/*
 * Holds typed references to the buttonSave button, the switchLock switch and the layoutLockAndSave
 * layout from fragment_match_presence_and_transport_list, whose root is a LinearLayout. inflate
 * builds the layout and bind finds the three views by id before the constructor stores them. Any
 * one missing id aborts the whole binding.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchPresenceAndTransportListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final LinearLayout layoutLockAndSave;

  @NonNull
  public final SwitchCompat switchLock;

  public FragmentMatchPresenceAndTransportListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSave, @NonNull LinearLayout layoutLockAndSave,
      @NonNull SwitchCompat switchLock) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.layoutLockAndSave = layoutLockAndSave;
    this.switchLock = switchLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPresenceAndTransportListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPresenceAndTransportListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root even when parent is
    // given. parent.addView then runs only on request, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_match_presence_and_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPresenceAndTransportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break skips the return with id still set to the lookup that returned null. For example, it
    // holds R.id.switchLock when only the button and the layout are found.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.layoutLockAndSave;
      LinearLayout layoutLockAndSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockAndSave == null) {
        break missingId;
      }

      id = R.id.switchLock;
      SwitchCompat switchLock = ViewBindings.findChildViewById(rootView, id);
      if (switchLock == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentMatchPresenceAndTransportListBinding((LinearLayout) rootView, buttonSave,
          layoutLockAndSave, switchLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
