/*
 * Inflates or binds the pager_item_playerpass layout and holds direct references to fifteen child
 * views found by id under a LinearLayout root: text fields, images, two inner LinearLayouts and a
 * separator. bind looks the children up in a fixed order and stops at the first one missing, so a
 * holder exists only when every child is present. The constructor sets all fields once, and they
 * are final, so a holder cannot be pointed at other views later.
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

public final class PagerItemPlayerpassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ageclass;

  @NonNull
  public final TextView birthdate;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView function;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isCaptain;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  /**
   * Typed as a plain View, so a view of any class carrying this id binds here.
   */
  @NonNull
  public final View nameSeparator;

  @NonNull
  public final TextView personid;

  @NonNull
  public final TextView playerspass;

  @NonNull
  public final LinearLayout shirtNumberContainer;

  /**
   * Typed as TextView, so a TextView or any subclass of it with this id is accepted.
   */
  @NonNull
  public final TextView shirtNumberEdit;

  @NonNull
  public final TextView substitute;

  /**
   * Only stores references. The argument order must match the call at the end of bind: many
   * parameters share a type, so a swapped pair would still compile but fill the wrong fields.
   */
  public PagerItemPlayerpassBinding(@NonNull LinearLayout rootView, @NonNull TextView ageclass,
      @NonNull TextView birthdate, @NonNull ImageView clubLogo, @NonNull TextView firstName,
      @NonNull TextView function, @NonNull ImageView image, @NonNull ImageView isCaptain,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull TextView personid, @NonNull TextView playerspass,
      @NonNull LinearLayout shirtNumberContainer, @NonNull TextView shirtNumberEdit,
      @NonNull TextView substitute) {
    this.rootView = rootView;
    this.ageclass = ageclass;
    this.birthdate = birthdate;
    this.clubLogo = clubLogo;
    this.firstName = firstName;
    this.function = function;
    this.image = image;
    this.isCaptain = isCaptain;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.personid = personid;
    this.playerspass = playerspass;
    this.shirtNumberContainer = shirtNumberContainer;
    this.shirtNumberEdit = shirtNumberEdit;
    this.substitute = substitute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemPlayerpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemPlayerpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.pager_item_playerpass, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemPlayerpassBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that failed.
    int id;
    // Any break out of this block skips the constructor call and reaches the shared exception
    // below.
    missingId: {
      id = R.id.ageclass;
      // findChildViewById searches below rootView, and its result is cast to the variable's type.
      // A view of another class with this id would therefore fail with ClassCastException rather
      // than reach the null check.
      TextView ageclass = ViewBindings.findChildViewById(rootView, id);
      if (ageclass == null) {
        break missingId;
      }

      id = R.id.birthdate;
      TextView birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_captain;
      ImageView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_row;
      // Unlike the root, nameRow is a child LinearLayout found by its own id.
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

      id = R.id.playerspass;
      TextView playerspass = ViewBindings.findChildViewById(rootView, id);
      if (playerspass == null) {
        break missingId;
      }

      id = R.id.shirt_number_container;
      LinearLayout shirtNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberContainer == null) {
        break missingId;
      }

      id = R.id.shirt_number_edit;
      TextView shirtNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (shirtNumberEdit == null) {
        break missingId;
      }

      id = R.id.substitute;
      TextView substitute = ViewBindings.findChildViewById(rootView, id);
      if (substitute == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The root must still be a LinearLayout or
      // this cast throws.
      return new PagerItemPlayerpassBinding((LinearLayout) rootView, ageclass, birthdate, clubLogo,
          firstName, function, image, isCaptain, lastName, nameRow, nameSeparator, personid,
          playerspass, shirtNumberContainer, shirtNumberEdit, substitute);
    }
    // Example: if ageclass, birthdate and club_logo are found but first_name is not, id holds
    // R.id.first_name. Later ids are never tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
