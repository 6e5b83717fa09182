/*
 * Holds typed references to the views of the assigned_player_item layout: two circular image
 * views, a plain ImageView, two TextViews, two containers, and the ConstraintLayout root. inflate
 * turns R.layout.assigned_player_item into a view tree and passes it to bind, which can also be
 * called on an existing tree. bind resolves seven ids in a fixed order and throws on the first one
 * that yields no view, so a returned binding holds no null field.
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
import com.priverix.sportlinked.util.ui.CircleImageView;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class AssignedPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerPeronDetails;

  @NonNull
  public final ConstraintLayout containerPersonImage;

  /**
   * Typed as CircleImageView, while imagePersonIcon is a CircleImageViewNoBorder; the layout must
   * use these classes or subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final CircleImageViewNoBorder imagePersonIcon;

  @NonNull
  public final ImageView removePersonIcon;

  /**
   * Same object as rootView, filled from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootSectionAlreadyAssignedPerson;

  @NonNull
  public final TextView textPersonSubtitle;

  @NonNull
  public final TextView textPersonTitle;

  public AssignedPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerPeronDetails,
      @NonNull ConstraintLayout containerPersonImage, @NonNull CircleImageView image,
      @NonNull CircleImageViewNoBorder imagePersonIcon, @NonNull ImageView removePersonIcon,
      @NonNull ConstraintLayout rootSectionAlreadyAssignedPerson,
      @NonNull TextView textPersonSubtitle, @NonNull TextView textPersonTitle) {
    this.rootView = rootView;
    this.containerPeronDetails = containerPeronDetails;
    this.containerPersonImage = containerPersonImage;
    this.image = image;
    this.imagePersonIcon = imagePersonIcon;
    this.removePersonIcon = removePersonIcon;
    this.rootSectionAlreadyAssignedPerson = rootSectionAlreadyAssignedPerson;
    this.textPersonSubtitle = textPersonSubtitle;
    this.textPersonTitle = textPersonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.assigned_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedPlayerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_peron_details;
      LinearLayout containerPeronDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerPeronDetails == null) {
        break missingId;
      }

      id = R.id.container_person_image;
      ConstraintLayout containerPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonImage == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_person_icon;
      CircleImageViewNoBorder imagePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonIcon == null) {
        break missingId;
      }

      id = R.id.remove_person_icon;
      ImageView removePersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (removePersonIcon == null) {
        break missingId;
      }

      // The root cast comes between the remove_person_icon and text_person_subtitle lookups, so a
      // root of the wrong type throws ClassCastException before the two text views are checked.
      ConstraintLayout rootSectionAlreadyAssignedPerson = (ConstraintLayout) rootView;

      id = R.id.text_person_subtitle;
      TextView textPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textPersonSubtitle == null) {
        break missingId;
      }

      id = R.id.text_person_title;
      TextView textPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPersonTitle == null) {
        break missingId;
      }

      return new AssignedPlayerItemBinding((ConstraintLayout) rootView, containerPeronDetails,
          containerPersonImage, image, imagePersonIcon, removePersonIcon,
          rootSectionAlreadyAssignedPerson, textPersonSubtitle, textPersonTitle);
    }
    // id holds whichever lookup broke out, e.g. R.id.image when the circle image is missing, and
    // is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
