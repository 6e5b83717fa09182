/*
 * Holds typed references to the views of the list_item_match_official layout so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a root that is already
 * inflated. bind resolves each child by ID, wraps the included shirt-number layout in its own
 * binding and passes everything to the constructor. Every field is final and set once, so an
 * instance keeps the views found at bind time and never looks them up again.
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

public final class ListItemMatchOfficialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final CircleImageView circleImageViewTick;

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
   * A nested binding, not a View: bind finds the include's root by ID and builds this object from
   * it, so the included layout's views are reached through it.
   */
  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final View nameSeparator;

  /**
   * The same object as rootView, because bind fills it by casting the root itself instead of
   * looking up a child; a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout rootItemMatchOfficial;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView textVisitedOfficial;

  /**
   * Arguments must follow this exact order, and many neighbours share a type (LinearLayout,
   * TextView, ImageView), so a swapped pair still compiles but points fields at the wrong views.
   */
  public ListItemMatchOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back, @NonNull ImageView circleImage,
      @NonNull CircleImageView circleImageViewTick, @NonNull LinearLayout detailRow,
      @NonNull TextView firstName, @NonNull ConstraintLayout flipContainer,
      @NonNull TextView function, @NonNull CircleImageView image,
      @NonNull IncludeShirtNumberBinding includeShirtNumber, @NonNull TextView lastName,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull LinearLayout rootItemMatchOfficial, @NonNull LinearLayout row,
      @NonNull TextView secondary, @NonNull TextView textVisitedOfficial) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.circleImage = circleImage;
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
    this.textVisitedOfficial = textVisitedOfficial;
  }

  /**
   * Returns LinearLayout rather than plain View, so callers can use LinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static ListItemMatchOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMatchOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below, so the returned root is
    // the layout's own root and not the parent. The parent is still passed so the root's layout
    // params are built from it.
    View root = inflater.inflate(R.layout.list_item_match_official, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMatchOfficialBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing ends the block
    // with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.actionview;
      // Each typed local applies a checked cast to the generic lookup result, so a view with the
      // right ID but another class throws ClassCastException here instead of breaking to
      // missingId.
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circleImageViewTick;
      CircleImageView circleImageViewTick = ViewBindings.findChildViewById(rootView, id);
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
      // The include is found as a plain View because only its root is needed, so the included
      // layout's root can be of any class.
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      // Any exception from IncludeShirtNumberBinding.bind propagates out of this method unchanged,
      // before the views below are checked.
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

      // This step has no lookup and no null check, because the root itself is this view. A root
      // that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view exception.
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

      id = R.id.text_visited_official;
      TextView textVisitedOfficial = ViewBindings.findChildViewById(rootView, id);
      if (textVisitedOfficial == null) {
        break missingId;
      }

      // Every resolved view is passed in the constructor's declared order, so the argument list
      // must change whenever that order does.
      return new ListItemMatchOfficialBinding((LinearLayout) rootView, actionview, back,
          circleImage, circleImageViewTick, detailRow, firstName, flipContainer, function, image,
          binding_includeShirtNumber, lastName, nameRow, nameSeparator, rootItemMatchOfficial, row,
          secondary, textVisitedOfficial);
    }
    // Reached only through a break, with id holding the first unresolved ID in lookup order.
    // getResourceName turns it into a full resource name, so if back is the first missing view,
    // the message names the back ID. When several views are missing, only the earliest in this
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
