/*
 * Holds typed references to the views of the list_item_detail_dwf layout, giving callers direct
 * fields instead of repeated id lookups. inflate builds R.layout.list_item_detail_dwf and passes
 * its root to bind. bind resolves seventeen ids in order and hands the results to the constructor.
 * Unlike ListItemDetailBinding, it has no nested binding, and it adds a Barrier, a Space and an
 * isCaptain image. It keeps no state beyond the references, and a single absent id makes bind
 * throw.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

/**
 * All fields are final and assigned once, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class ListItemDetailDwfBinding implements ViewBinding {
  /**
   * Same object getRoot returns, obtained in bind by casting the incoming view to LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ImageView back;

  /**
   * A ConstraintLayout helper that positions views against the views it references; it is held
   * here so callers can adjust it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleImageView circleImageViewTick;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final LinearLayout detailview;

  @NonNull
  public final TextView firstName;

  /**
   * Typed as LinearLayout in this layout, where ListItemDetailBinding expects a ConstraintLayout.
   * Code that handles both must not assume one container type.
   */
  @NonNull
  public final LinearLayout flipContainer;

  @NonNull
  public final TextView function;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final CircleImageView isCaptain;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameRow;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View nameSeparator;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView secondary;

  /**
   * An empty android.widget.Space, required like every other view: removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Space space;

  /**
   * Assigns the references unchecked. bind guarantees they come from one tree; other callers must
   * give the same guarantee themselves.
   */
  public ListItemDetailDwfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull ImageView back, @NonNull Barrier barrier,
      @NonNull CircleImageView circleImageViewTick, @NonNull LinearLayout detailRow,
      @NonNull LinearLayout detailview, @NonNull TextView firstName,
      @NonNull LinearLayout flipContainer, @NonNull TextView function,
      @NonNull CircleImageView image, @NonNull CircleImageView isCaptain,
      @NonNull TextView lastName, @NonNull LinearLayout nameRow, @NonNull View nameSeparator,
      @NonNull LinearLayout row, @NonNull TextView secondary, @NonNull Space space) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.back = back;
    this.barrier = barrier;
    this.circleImageViewTick = circleImageViewTick;
    this.detailRow = detailRow;
    this.detailview = detailview;
    this.firstName = firstName;
    this.flipContainer = flipContainer;
    this.function = function;
    this.image = image;
    this.isCaptain = isCaptain;
    this.lastName = lastName;
    this.nameRow = nameRow;
    this.nameSeparator = nameSeparator;
    this.row = row;
    this.secondary = secondary;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: with no parent, the root gets no parent-based layout params and stays
   * unattached.
   */
  @NonNull
  public static ListItemDetailDwfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailDwfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item itself. The parent, if given,
    // only supplies the context for the root's layout attributes.
    View root = inflater.inflate(R.layout.list_item_detail_dwf, parent, false);
    // Attaches manually after inflation; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order. Each miss breaks out of the labeled block with id left at the
   * failing value, so only the first absent view is reported.
   */
  @NonNull
  public static ListItemDetailDwfBinding bind(@NonNull View rootView) {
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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
      LinearLayout flipContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.is_captain;
      CircleImageView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the root to be a
      // LinearLayout or it throws ClassCastException.
      return new ListItemDetailDwfBinding((LinearLayout) rootView, actionview, back, barrier,
          circleImageViewTick, detailRow, detailview, firstName, flipContainer, function, image,
          isCaptain, lastName, nameRow, nameSeparator, row, secondary, space);
    }
    // Maps the failing id to its full resource name. If first_name is the first one absent, the
    // message ends with the package-qualified name whose tail is id/first_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception leaves handling an incomplete layout to callers of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
