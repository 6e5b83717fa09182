/*
 * Holds direct references to the views of the list_item_digital_pass layout so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves nineteen required child views by id in a fixed order and fails on the first one it
 * cannot find. A successful bind yields a holder of final references whose getRoot returns the
 * RelativeLayout at the top of the tree; binding the same root twice gives two holders over the
 * same views.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemDigitalPassBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of another type fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView ageclass;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView birthdate;

  @NonNull
  public final LinearLayout cardBack;

  @NonNull
  public final LinearLayout cardFront;

  @NonNull
  public final TextView cardTypeFront;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final LinearLayout front;

  /**
   * Typed as CircleImageView, so the view with id image in the layout must be that class or a
   * subclass; a plain ImageView under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final TextView personid;

  @NonNull
  public final TextView seasonDescription;

  @NonNull
  public final ImageView sportlinkImage;

  @NonNull
  public final ImageView uefaLogo;

  @NonNull
  public final ImageView unionImage;

  public ListItemDigitalPassBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageclass,
      @NonNull RelativeLayout back, @NonNull TextView birthdate, @NonNull LinearLayout cardBack,
      @NonNull LinearLayout cardFront, @NonNull TextView cardTypeFront,
      @NonNull TextView firstName, @NonNull LinearLayout flipContainer,
      @NonNull LinearLayout front, @NonNull CircleImageView image, @NonNull TextView label,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull TextView personid, @NonNull TextView seasonDescription,
      @NonNull ImageView sportlinkImage, @NonNull ImageView uefaLogo,
      @NonNull ImageView unionImage) {
    this.rootView = rootView;
    this.ageclass = ageclass;
    this.back = back;
    this.birthdate = birthdate;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardTypeFront = cardTypeFront;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.front = front;
    this.image = image;
    this.label = label;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.personid = personid;
    this.seasonDescription = seasonDescription;
    this.sportlinkImage = sportlinkImage;
    this.uefaLogo = uefaLogo;
    this.unionImage = unionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes are not turned into layout
   * params until it is added to a container.
   */
  @NonNull
  public static ListItemDigitalPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDigitalPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout_ attributes become
    // layout params for that parent, while inflate still returns the item root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_digital_pass, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDigitalPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both back and label were
      // absent, only back would be reported.
      id = R.id.ageclass;
      // The result type comes from the variable, so a view under ageclass that is not a TextView
      // throws ClassCastException here instead of reaching the null check.
      TextView ageclass = ViewBindings.findChildViewById(rootView, id);
      if (ageclass == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthdate;
      TextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.card_back;
      LinearLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_front;
      LinearLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.card_type_front;
      TextView cardTypeFront = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeFront == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flip_container;
      LinearLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipContainer == null) {
        break missingId;
      }

      id = R.id.front;
      LinearLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.name_separator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.personid;
      TextView personid = ViewBindings.findChildViewById(rootView, id);
      if (personid == null) {
        break missingId;
      }

      id = R.id.season_description;
      TextView seasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (seasonDescription == null) {
        break missingId;
      }

      id = R.id.sportlink_image;
      ImageView sportlinkImage = ViewBindings.findChildViewById(rootView, id);
      if (sportlinkImage == null) {
        break missingId;
      }

      id = R.id.uefa_logo;
      ImageView uefaLogo = ViewBindings.findChildViewById(rootView, id);
      if (uefaLogo == null) {
        break missingId;
      }

      id = R.id.union_image;
      ImageView unionImage = ViewBindings.findChildViewById(rootView, id);
      if (unionImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast of rootView is the last
      // check and throws if the layout root is not a RelativeLayout.
      return new ListItemDigitalPassBinding((RelativeLayout) rootView, ageclass, back, birthdate,
          cardBack, cardFront, cardTypeFront, firstName, flipContainer, front, image, label,
          lastName, nameRow, nameSeparator, personid, seasonDescription, sportlinkImage, uefaLogo,
          unionImage);
    }
    // id still holds the failed lookup's id, and getResourceName gives it in package:type/entry
    // form, so a missing card_front yields a name ending in :id/card_front.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled holder is ever returned; the missing view is reported by its resource name
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
