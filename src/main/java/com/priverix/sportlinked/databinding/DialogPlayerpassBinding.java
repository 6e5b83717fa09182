/*
 * Binds the player pass dialog layout under a LinearLayout root. It holds the approved and
 * not-approved text views with their icons, the identification text and its icon, a general icon,
 * two pass-status images and a controls container. Callers get an instance from inflate, which
 * inflates and passes the root to bind, or from bind on a view that already exists. bind finds all
 * nine children in a fixed order and builds the binding only when every one is present. Otherwise
 * it throws an exception naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class DialogPlayerpassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView approved;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView identification;

  @NonNull
  public final ImageView identificationIcon;

  @NonNull
  public final TextView notApproved;

  @NonNull
  public final ImageView notApprovedIcon;

  /**
   * playerspassNotOk and playerspassOk are separate ImageViews that this class does not link; any
   * switching between them is done by callers.
   */
  @NonNull
  public final ImageView playerspassNotOk;

  @NonNull
  public final ImageView playerspassOk;

  /**
   * Stores references without checks; bind is the path that finds each of them under the root and
   * throws before construction if one is missing.
   */
  public DialogPlayerpassBinding(@NonNull LinearLayout rootView, @NonNull TextView approved,
      @NonNull LinearLayout controls, @NonNull ImageView icon, @NonNull TextView identification,
      @NonNull ImageView identificationIcon, @NonNull TextView notApproved,
      @NonNull ImageView notApprovedIcon, @NonNull ImageView playerspassNotOk,
      @NonNull ImageView playerspassOk) {
    this.rootView = rootView;
    this.approved = approved;
    this.controls = controls;
    this.icon = icon;
    this.identification = identification;
    this.identificationIcon = identificationIcon;
    this.notApproved = notApproved;
    this.notApprovedIcon = notApprovedIcon;
    this.playerspassNotOk = playerspassNotOk;
    this.playerspassOk = playerspassOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView afterwards,
    // so a true flag with a null parent throws NullPointerException, while a non-null parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_playerpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerpassBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order approved, controls, icon, identification, identification_icon,
    // not_approved, not_approved_icon, playerspass_not_ok, playerspass_ok. If the first six exist
    // but not_approved_icon does not, the exception names not_approved_icon and the two pass
    // images are never looked up.
    missingId: {
      id = R.id.approved;
      TextView approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.identification;
      TextView identification = ViewBindings.findChildViewById(rootView, id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.identification_icon;
      ImageView identificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (identificationIcon == null) {
        break missingId;
      }

      id = R.id.not_approved;
      TextView notApproved = ViewBindings.findChildViewById(rootView, id);
      if (notApproved == null) {
        break missingId;
      }

      id = R.id.not_approved_icon;
      ImageView notApprovedIcon = ViewBindings.findChildViewById(rootView, id);
      if (notApprovedIcon == null) {
        break missingId;
      }

      id = R.id.playerspass_not_ok;
      ImageView playerspassNotOk = ViewBindings.findChildViewById(rootView, id);
      if (playerspassNotOk == null) {
        break missingId;
      }

      id = R.id.playerspass_ok;
      ImageView playerspassOk = ViewBindings.findChildViewById(rootView, id);
      if (playerspassOk == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPlayerpassBinding((LinearLayout) rootView, approved, controls, icon,
          identification, identificationIcon, notApproved, notApprovedIcon, playerspassNotOk,
          playerspassOk);
    }
    // Reached only through a break; the resource name makes the message point at the absent view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
