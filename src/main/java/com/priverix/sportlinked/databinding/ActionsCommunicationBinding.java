/*
 * Binds the actions_communication layout: a LinearLayout root with three ImageViews found by id.
 * Both inflate overloads build the view tree and pass it to bind, which resolves the images in
 * order (email, mobile, telephone) and stops at the first missing one. The root is stored twice,
 * as rootView and rootCommunication, and a returned binding has no null field.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsCommunicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageMobile;

  @NonNull
  public final ImageView imageTelephone;

  /**
   * Same instance as rootView, taken from the cast root rather than a lookup.
   */
  @NonNull
  public final LinearLayout rootCommunication;

  public ActionsCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageEmail, @NonNull ImageView imageMobile,
      @NonNull ImageView imageTelephone, @NonNull LinearLayout rootCommunication) {
    this.rootView = rootView;
    this.imageEmail = imageEmail;
    this.imageMobile = imageMobile;
    this.imageTelephone = imageTelephone;
    this.rootCommunication = rootCommunication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root; attaching is done afterwards by addView,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.actions_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsCommunicationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.image_email;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.image_mobile;
      ImageView imageMobile = ViewBindings.findChildViewById(rootView, id);
      if (imageMobile == null) {
        break missingId;
      }

      // If email and mobile resolve but this lookup fails, id is left at R.id.image_telephone and
      // the exception names that resource.
      id = R.id.image_telephone;
      ImageView imageTelephone = ViewBindings.findChildViewById(rootView, id);
      if (imageTelephone == null) {
        break missingId;
      }

      LinearLayout rootCommunication = (LinearLayout) rootView;

      return new ActionsCommunicationBinding((LinearLayout) rootView, imageEmail, imageMobile,
          imageTelephone, rootCommunication);
    }
    // Converts the failing id to its resource name for the message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
