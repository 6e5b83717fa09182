/*
 * Holds final references to the two children of a list row whose root is a LinearLayout: an
 * ImageView and an AppCompatSpinner. Both inflate overloads load the layout and pass the result to
 * bind. Callers can also call bind directly on a view that was already inflated from that layout.
 * Once bind returns, the fields never change.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemRegistrationFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrScan;

  @NonNull
  public final AppCompatSpinner registrationTypes;

  public ListItemRegistrationFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrScan, @NonNull AppCompatSpinner registrationTypes) {
    this.rootView = rootView;
    this.qrScan = qrScan;
    this.registrationTypes = registrationTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRegistrationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the XML root are not turned into
    // layout parameters, so the row's size is left to whatever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRegistrationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. The row is
    // then added by hand below, which means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_registration_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRegistrationFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so when the block is left early, the code after it
      // names the child that was actually absent.
      id = R.id.qr_scan;
      ImageView qrScan = ViewBindings.findChildViewById(rootView, id);
      if (qrScan == null) {
        break missingId;
      }

      id = R.id.registration_types;
      AppCompatSpinner registrationTypes = ViewBindings.findChildViewById(rootView, id);
      if (registrationTypes == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ListItemRegistrationFilterBinding((LinearLayout) rootView, qrScan,
          registrationTypes);
    }
    // If registration_types is absent, id still holds R.id.registration_types, and the message
    // ends in "id/registration_types" after the package-qualified prefix that getResourceName
    // adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
