/*
 * Binds the header_clubevent_details layout to typed view fields. Both inflate methods build the
 * view tree from the layout resource and hand its root to bind. bind looks up seven required child
 * views by id and passes them, with the root, to the constructor. After that the object holds only
 * these final references, which callers read to fill the header.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HeaderClubeventDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final LinearLayout presenceCard;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView website;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures every one was found.
   */
  public HeaderClubeventDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ad,
      @NonNull TextView day, @NonNull TextView eventLocation,
      @NonNull LinearLayout presenceCard, @NonNull TextView remarks, @NonNull TextView time,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.ad = ad;
    this.day = day;
    this.eventLocation = eventLocation;
    this.presenceCard = presenceCard;
    this.remarks = remarks;
    this.time = time;
    this.website = website;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClubeventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderClubeventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. Attaching happens just after, and attachToParent true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.header_clubevent_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClubeventDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the missing view. Checks
    // run in field order and stop at the first gap: with no day view, the message names day and
    // later ids are not checked.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.presence_card;
      LinearLayout presenceCard = ViewBindings.findChildViewById(rootView, id);
      if (presenceCard == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new HeaderClubeventDetailsBinding((LinearLayout) rootView, ad, day, eventLocation,
          presenceCard, remarks, time, website);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
