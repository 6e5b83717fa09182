/*
 * Binds one row of the player assignment list: a ConstraintLayout root holding a container, a
 * circular image and two text views. inflate inflates the row and calls bind. bind looks up four
 * children by id, casting the root between the second and third lookup, and throws a
 * NullPointerException naming the first id it could not find. rootAddPersonContainer and rootView
 * refer to the same root object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class AssignPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPersonContainer;

  /**
   * Typed as CircleImageViewNoBorder; a view with this id of another type fails with
   * ClassCastException at the lookup in bind.
   */
  @NonNull
  public final CircleImageViewNoBorder imageAddPerson;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootAddPersonContainer;

  @NonNull
  public final TextView textPersonSubtitle;

  @NonNull
  public final TextView textPersonTitle;

  public AssignPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPersonContainer,
      @NonNull CircleImageViewNoBorder imageAddPerson,
      @NonNull ConstraintLayout rootAddPersonContainer, @NonNull TextView textPersonSubtitle,
      @NonNull TextView textPersonTitle) {
    this.rootView = rootView;
    this.addPersonContainer = addPersonContainer;
    this.imageAddPerson = imageAddPerson;
    this.rootAddPersonContainer = rootAddPersonContainer;
    this.textPersonSubtitle = textPersonSubtitle;
    this.textPersonTitle = textPersonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.assign_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignPlayerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Assigning id before every lookup makes it name the view being checked when the block is
      // left.
      id = R.id.add_person_container;
      LinearLayout addPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPersonContainer == null) {
        break missingId;
      }

      id = R.id.image_add_person;
      CircleImageViewNoBorder imageAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPerson == null) {
        break missingId;
      }

      // The root is cast only after the first two children are found, so a wrong root type throws
      // ClassCastException before the text views are checked.
      ConstraintLayout rootAddPersonContainer = (ConstraintLayout) rootView;

      id = R.id.text_person_subtitle;
      TextView textPersonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textPersonSubtitle == null) {
        break missingId;
      }

      // The last required child: if every other view exists and this one does not, id equals
      // text_person_title when the block is left.
      id = R.id.text_person_title;
      TextView textPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPersonTitle == null) {
        break missingId;
      }

      return new AssignPlayerItemBinding((ConstraintLayout) rootView, addPersonContainer,
          imageAddPerson, rootAddPersonContainer, textPersonSubtitle, textPersonTitle);
    }
    // Reached only via break. getResourceName expands the int id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
