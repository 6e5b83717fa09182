/*
 * Holds typed references to the club contact section's views: the logo, the ellipsizing name view,
 * email, phone and website, plus the founded value and its label. inflate inflates the layout and
 * passes the root to bind. bind may also be called directly on a view that is already inflated.
 * bind looks up the seven children in a fixed order and throws on the first one that is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class ClubContactSectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clubLogo;

  /**
   * The view under club_name must be an EllipsizingTextView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EllipsizingTextView clubName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView founded;

  @NonNull
  public final TextView foundedLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView website;

  public ClubContactSectionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clubLogo,
      @NonNull EllipsizingTextView clubName, @NonNull TextView email, @NonNull TextView founded,
      @NonNull TextView foundedLabel, @NonNull TextView phone, @NonNull TextView website) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.clubName = clubName;
    this.email = email;
    this.founded = founded;
    this.foundedLabel = foundedLabel;
    this.phone = phone;
    this.website = website;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubContactSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubContactSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.club_contact_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubContactSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit, and each failed lookup breaks out with id
    // still set to the missing view's ID. For example, if email and founded exist but
    // founded_label does not, the thrown message names founded_label and phone and website are
    // never looked up.
    missingId: {
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.club_name;
      EllipsizingTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.founded;
      TextView founded = ViewBindings.findChildViewById(rootView, id);
      if (founded == null) {
        break missingId;
      }

      id = R.id.founded_label;
      TextView foundedLabel = ViewBindings.findChildViewById(rootView, id);
      if (foundedLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ClubContactSectionBinding((RelativeLayout) rootView, clubLogo, clubName, email,
          founded, foundedLabel, phone, website);
    }
    // The numeric ID is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
