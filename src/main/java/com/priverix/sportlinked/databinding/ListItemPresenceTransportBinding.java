/*
 * Keeps direct references to the views of a presence or transport row, including a nested binding
 * for an included shirt-number layout. inflate builds the layout and passes its root to bind, and
 * bind can also be called on an existing view. bind resolves each child by id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws with the name of the
 * first missing id. The root LinearLayout is stored twice, as rootView and as
 * rootItemMatchOfficial.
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

public final class ListItemPresenceTransportBinding implements ViewBinding {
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
   * Holds the binding object made from the included layout, not the raw included view, so its own
   * fields are reached through this one.
   */
  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View nameSeparator;

  /**
   * Same object as rootView, because bind casts the root to fill this field.
   */
  @NonNull
  public final LinearLayout rootItemMatchOfficial;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * Assigns the given references without checking them; use bind to get an instance that has been
   * checked for missing views.
   */
  public ListItemPresenceTransportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back,
      @NonNull CircleImageViewNoBorder circleImageViewTick, @NonNull LinearLayout detailRow,
      @NonNull TextView firstName, @NonNull ConstraintLayout flipContainer,
      @NonNull TextView function, @NonNull CircleImageView image,
      @NonNull IncludeShirtNumberBinding includeShirtNumber, @NonNull TextView lastName,
      @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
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

  @NonNull
  public static ListItemPresenceTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPresenceTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params that suit that container, while
    // attachToRoot false leaves adding to the block below.
    View root = inflater.inflate(R.layout.list_item_presence_transport, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPresenceTransportBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    // Every lookup breaks out on null, skipping the return. For example, if circleImageViewTick is
    // absent, actionview and back are found, id becomes R.id.circleImageViewTick, the lookup
    // returns null, and the exception names that id.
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
      // The result is assigned straight to the custom circle-image type, so a view with this id of
      // another type fails at assignment with ClassCastException, not with the missing-view
      // exception.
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
      // The included layout's root is found by the include tag's id and checked for null like any
      // other child.
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is applied to the included view
      // before the later siblings are checked.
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

      // Taken from the root by a cast, not a lookup, so this step cannot break out of the block.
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

      return new ListItemPresenceTransportBinding((LinearLayout) rootView, actionview, back,
          circleImageViewTick, detailRow, firstName, flipContainer, function, image,
          binding_includeShirtNumber, lastName, nameRow, nameSeparator, rootItemMatchOfficial, row,
          secondary);
    }
    // Reached only after a break. getResourceName gives the full resource name of the id that
    // failed, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
