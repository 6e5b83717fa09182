/*
 * Binds the views of the list_item_my_team_person layout to typed final fields, so callers reach
 * each child without their own lookups. The two inflate methods create the view tree and pass it
 * to bind. bind resolves each child by id, wraps the included shirt-number layout in its own
 * binding and builds the object through the constructor. getRoot returns the top-level
 * LinearLayout. Once built, the binding holds fixed references and keeps no other state.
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

/**
 * Every field is final and is filled with a found view when bind builds the object, so a binding
 * describes one inflated view tree for its whole life and cannot be pointed at another.
 */
public final class ListItemMyTeamPersonBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. When built by bind it is the same object as
   * rootItemMatchOfficial.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleImageViewNoBorder circleImageViewTick;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ConstraintLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final CircleImageView image;

  /**
   * Holds the nested binding for the included shirt-number layout, not the raw included view.
   */
  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout rootItemMatchOfficial;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * Stores the views as given, without checks. Only bind makes sure each one was actually found,
   * so a direct caller must supply matching views itself.
   */
  public ListItemMyTeamPersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionview,
      @NonNull ImageView back, @NonNull CircleImageViewNoBorder circleImageViewTick,
      @NonNull LinearLayout detailRow, @NonNull TextView firstName,
      @NonNull ConstraintLayout flipContainer, @NonNull TextView function,
      @NonNull CircleImageView image, @NonNull IncludeShirtNumberBinding includeShirtNumber,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull LinearLayout rootItemMatchOfficial, @NonNull LinearLayout row,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.circleImageViewTick = circleImageViewTick;
    this.detailRow = detailRow;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
    this.includeShirtNumber = includeShirtNumber;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.rootItemMatchOfficial = rootItemMatchOfficial;
    this.row = row;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached.
   */
  @NonNull
  public static ListItemMyTeamPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand when
   * attachToParent is true. parent is still passed so the root picks up that container's layout
   * params. With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ListItemMyTeamPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_team_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first one not found. When several are
   * missing, only the first in this order appears in the exception. rootView must be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ListItemMyTeamPersonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.actionview;
      // findChildViewById searches only below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleImageViewTick;
      CircleImageViewNoBorder circleImageViewTick = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewTick == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flip_container;
      ConstraintLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipContainer == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_shirt_number;
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      // The found view is wrapped at once, and the constructor receives this binding in place of
      // the raw view.
      IncludeShirtNumberBinding binding_includeShirtNumber = IncludeShirtNumberBinding.bind(includeShirtNumber);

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

      // Uses the root itself rather than a lookup, because findChildViewById never matches the
      // root view. This field and rootView therefore refer to the same object.
      LinearLayout rootItemMatchOfficial = (LinearLayout) rootView;

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      return new ListItemMyTeamPersonBinding((LinearLayout) rootView, actionview, back,
          circleImageViewTick, detailRow, firstName, flipContainer, function, image,
          binding_includeShirtNumber, lastName, nameRow, nameSeparator, rootItemMatchOfficial, row,
          secondary);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
