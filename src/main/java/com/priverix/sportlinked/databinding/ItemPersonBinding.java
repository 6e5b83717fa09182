/*
 * Binds the views of the item_person layout into typed fields so callers can reach them without
 * repeated lookups. Callers either go through an inflate overload, which creates the layout and
 * passes its root to bind, or call bind directly on a root that is already inflated. bind resolves
 * each required child by id in a fixed order and wraps the four included sub-layouts in their own
 * binding objects. It throws as soon as one id is not found, so a returned binding has every field
 * filled; the constructor only stores the results.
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

public final class ItemPersonBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in
   * rootItemPerson, so both fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final ConstraintLayout containerPersonPhoto;

  /**
   * Both badge icon fields share the LayoutBadgeIconBinding type and are told apart only by the
   * include id bind used to find them, bottom right first and then top right.
   */
  @NonNull
  public final LayoutBadgeIconBinding includeBadgeIconBottomRight;

  @NonNull
  public final LayoutBadgeIconBinding includeBadgeIconTopRight;

  @NonNull
  public final LayoutBadgeTextBinding includeBadgeShirtNumber;

  @NonNull
  public final LayoutPersonPhotoBinding includePersonPhoto;

  @NonNull
  public final ConstraintLayout rootItemPerson;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  /**
   * Only assigns each argument to its field; nothing here checks that the views come from one
   * item_person hierarchy, which bind guarantees by looking them all up under a single root.
   */
  public ItemPersonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionview,
      @NonNull ConstraintLayout containerPersonPhoto,
      @NonNull LayoutBadgeIconBinding includeBadgeIconBottomRight,
      @NonNull LayoutBadgeIconBinding includeBadgeIconTopRight,
      @NonNull LayoutBadgeTextBinding includeBadgeShirtNumber,
      @NonNull LayoutPersonPhotoBinding includePersonPhoto,
      @NonNull ConstraintLayout rootItemPerson, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull TextView textTertiary) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.containerPersonPhoto = containerPersonPhoto;
    this.includeBadgeIconBottomRight = includeBadgeIconBottomRight;
    this.includeBadgeIconTopRight = includeBadgeIconTopRight;
    this.includeBadgeShirtNumber = includeBadgeShirtNumber;
    this.includePersonPhoto = includePersonPhoto;
    this.rootItemPerson = rootItemPerson;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater with attach forced to false, so the parent only supplies
   * layout parameters, then adds the root itself when asked; attachToParent true with a null
   * parent reaches parent.addView on null and throws NullPointerException.
   */
  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed check it still names the view that
    // was absent.
    int id;
    // Every break missingId skips the return and falls through to the throw after the block; the
    // block finishes only by returning a binding.
    missingId: {
      id = R.id.actionview;
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.container_person_photo;
      ConstraintLayout containerPersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPersonPhoto == null) {
        break missingId;
      }

      // An include is found as a plain View by its include id and then wrapped by that layout's
      // own bind; an exception from that bind propagates before the later ids are checked.
      id = R.id.include_badge_icon_bottom_right;
      View includeBadgeIconBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeIconBottomRight == null) {
        break missingId;
      }
      LayoutBadgeIconBinding binding_includeBadgeIconBottomRight = LayoutBadgeIconBinding.bind(includeBadgeIconBottomRight);

      id = R.id.include_badge_icon_top_right;
      View includeBadgeIconTopRight = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeIconTopRight == null) {
        break missingId;
      }
      LayoutBadgeIconBinding binding_includeBadgeIconTopRight = LayoutBadgeIconBinding.bind(includeBadgeIconTopRight);

      id = R.id.include_badge_shirt_number;
      View includeBadgeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeShirtNumber == null) {
        break missingId;
      }
      LayoutBadgeTextBinding binding_includeBadgeShirtNumber = LayoutBadgeTextBinding.bind(includeBadgeShirtNumber);

      id = R.id.include_person_photo;
      View includePersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (includePersonPhoto == null) {
        break missingId;
      }
      LayoutPersonPhotoBinding binding_includePersonPhoto = LayoutPersonPhotoBinding.bind(includePersonPhoto);

      // The root is this view, so no lookup is needed, but the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rootItemPerson = (ConstraintLayout) rootView;

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.text_tertiary;
      TextView textTertiary = ViewBindings.findChildViewById(rootView, id);
      if (textTertiary == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed twice, as rootView and as
      // rootItemPerson.
      return new ItemPersonBinding((ConstraintLayout) rootView, actionview, containerPersonPhoto,
          binding_includeBadgeIconBottomRight, binding_includeBadgeIconTopRight,
          binding_includeBadgeShirtNumber, binding_includePersonPhoto, rootItemPerson, textPrimary,
          textSecondary, textTertiary);
    }
    // Example: if actionview, the photo container and all four includes are found but text_primary
    // is absent, id still equals R.id.text_primary and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
