/*
 * Holds typed references to the views of the list_item_detail layout so callers can read and
 * update them without repeated lookups. Either inflate method builds the layout from
 * R.layout.list_item_detail and hands its root to bind. bind finds each child by id, wraps the
 * included shirt-number layout in its own binding, and passes everything to the constructor. The
 * instance keeps no state beyond these references, so changing a view through a field changes the
 * live view tree. No view is optional: one absent id stops the whole binding with an exception.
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

/**
 * Every field is final and set once by the constructor, so a layout of a different shape needs a
 * new binding object rather than changes to this one.
 */
public final class ListItemDetailBinding implements ViewBinding {
  /**
   * Outermost view of the item and the object getRoot returns; bind fills it by casting the view
   * it receives to LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleImageView circleImageViewTick;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final LinearLayout detailview;

  @NonNull
  public final TextView firstName;

  /**
   * Typed as ConstraintLayout here, so the layout's flip_container element must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageSubstitute;

  /**
   * A nested binding over the included shirt-number layout rather than a raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  /**
   * Declared as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * Stores the references without checking them. bind is the path that ensures each one was found
   * in one inflated tree; a direct caller takes over that duty.
   */
  public ListItemDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionview,
      @NonNull ImageView back, @NonNull CircleImageView circleImageViewTick,
      @NonNull LinearLayout detailRow, @NonNull LinearLayout detailview,
      @NonNull TextView firstName, @NonNull ConstraintLayout flipContainer,
      @NonNull TextView function, @NonNull CircleImageView image, @NonNull ImageView imageSubstitute,
      @NonNull IncludeShirtNumberBinding includeShirtNumber, @NonNull TextView lastName,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator, @NonNull LinearLayout row,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.circleImageViewTick = circleImageViewTick;
    this.detailRow = detailRow;
    this.detailview = detailview;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
    this.imageSubstitute = imageSubstitute;
    this.includeShirtNumber = includeShirtNumber;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.row = row;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Covers the detached case: with no parent, the root gets no parent-based layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the item's own root rather than
    // the parent. The parent is still passed so the root's layout attributes are resolved against
    // it.
    View root = inflater.inflate(R.layout.list_item_detail, parent, false);
    // Attaching by hand keeps root pointing at the item; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and returns only after a full pass. The labeled block lets
   * any miss jump straight to the error path, with id still holding the id that failed.
   */
  @NonNull
  public static ListItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionview;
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
      CircleImageView circleImageViewTick = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewTick == null) {
        break missingId;
      }

      id = R.id.detail_row;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.detailview;
      LinearLayout detailview = ViewBindings.findChildViewById(rootView, id);
      if (detailview == null) {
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

      id = R.id.image_substitute;
      ImageView imageSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (imageSubstitute == null) {
        break missingId;
      }

      id = R.id.include_shirt_number;
      // Only the include's root is needed here, so it is fetched as plain View and bound in the
      // next step.
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind gets a non-null view.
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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ListItemDetailBinding((LinearLayout) rootView, actionview, back,
          circleImageViewTick, detailRow, detailview, firstName, flipContainer, function, image,
          imageSubstitute, binding_includeShirtNumber, lastName, nameRow, nameSeparator, row,
          secondary);
    }
    // Turns the numeric id into its resource name for the message. For example, if every view
    // before image is present but image is absent, id equals R.id.image and the message ends with
    // the package-qualified name whose tail is id/image.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind and inflate get no compile-time prompt to
    // handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
