/*
 * Wraps the charge-code list item: two text views, an event image and a nested row group, all
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * four children in order, and the first one it cannot find becomes the named cause of a
 * NullPointerException. Nothing is shared between instances; each holds references only to its own
 * tree.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemChargeCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeCode;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView imageEvent;

  /**
   * A child group of the root, found by id like the other children, unlike bindings that reuse the
   * root for one of their fields.
   */
  @NonNull
  public final LinearLayout viewGroupChargeCode;

  /**
   * Takes the references as given; bind is the only code here that checks each one exists before
   * building.
   */
  public ListItemChargeCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeCode, @NonNull TextView details, @NonNull ImageView imageEvent,
      @NonNull LinearLayout viewGroupChargeCode) {
    this.rootView = rootView;
    this.chargeCode = chargeCode;
    this.details = details;
    this.imageEvent = imageEvent;
    this.viewGroupChargeCode = viewGroupChargeCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params; attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.list_item_charge_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error: if both details and image_event are missing, the
    // message names details, because that lookup runs first.
    missingId: {
      id = R.id.charge_code;
      TextView chargeCode = ViewBindings.findChildViewById(rootView, id);
      if (chargeCode == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image_event;
      ImageView imageEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageEvent == null) {
        break missingId;
      }

      // The last lookup; if it fails, id still holds view_group_charge_code when the exception is
      // built.
      id = R.id.view_group_charge_code;
      LinearLayout viewGroupChargeCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupChargeCode == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type is reported
      // as ClassCastException, not as a missing view.
      return new ListItemChargeCodeBinding((ConstraintLayout) rootView, chargeCode, details,
          imageEvent, viewGroupChargeCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
