/*
 * Exposes every named view of a search-list footer row as final fields, including one included
 * layout that is wrapped in its own binding. bind walks seventeen child ids in a fixed order and
 * gives up at the first one it cannot find. It then turns that id into a resource name for the
 * exception message. Both inflate overloads end in bind, and the constructor only stores what bind
 * resolved. Because the fields are final and public, a holder can keep one instance per inflated
 * row and reach any view without further lookups.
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

public final class ListItemSearchFooterBinding implements ViewBinding {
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
  public final LinearLayout detailview;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ConstraintLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageSubstitute;

  /**
   * This field is a nested binding rather than a View, so the views inside the included layout are
   * reached through its own fields. Its root is the view found under include_shirt_number.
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
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  public ListItemSearchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back, @NonNull ImageView circleImage,
      @NonNull CircleImageView circleImageViewTick, @NonNull LinearLayout detailRow,
      @NonNull LinearLayout detailview, @NonNull TextView firstName,
      @NonNull ConstraintLayout flipContainer, @NonNull TextView function,
      @NonNull CircleImageView image, @NonNull ImageView imageSubstitute,
      @NonNull IncludeShirtNumberBinding includeShirtNumber, @NonNull TextView lastName,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator, @NonNull LinearLayout row,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.circleImage = circleImage;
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

  @NonNull
  public static ListItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the footer's root layout_ attributes are dropped until some container
    // assigns layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: parent only lends its layout parameters
    // here, and the manual addView below does the attaching. For that reason a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order. Because id is overwritten
      // before each find, a failure always reports the most recent id that was tried.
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

      // This child is typed as a plain ImageView, while circleImageViewTick and image are
      // CircleImageView. Changing a tag's type in the layout requires the matching declared type
      // here.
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
      // The include is found as a plain View first, so a missing include reports
      // include_shirt_number itself rather than a view inside it.
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. If last_name is absent, for
      // example, this nested binding is built and then discarded when the block is left.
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
      // This is typed as a plain View, so any widget can serve as the separator in the layout
      // without changing this class.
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

      // The root must be a LinearLayout or this cast throws ClassCastException. It is checked only
      // after all seventeen child lookups have succeeded.
      return new ListItemSearchFooterBinding((LinearLayout) rootView, actionview, back, circleImage,
          circleImageViewTick, detailRow, detailview, firstName, flipContainer, function, image,
          imageSubstitute, binding_includeShirtNumber, lastName, nameRow, nameSeparator, row,
          secondary);
    }
    // getResourceName turns the integer id into a package-qualified name. For a missing secondary
    // view, for example, the message ends in "id/secondary", which points to the tag to fix in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
