/*
 * Wraps the club-outfit list item: an image and a caption inside a ConstraintLayout. inflate
 * builds the tree and passes it to bind. bind finds both children by id, fails on the first one
 * missing, and returns a holder whose fields never change afterwards.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemClubOutfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the layout must provide that class or a
   * subclass for this id.
   */
  @NonNull
  public final AppCompatImageView imageOutfit;

  @NonNull
  public final TextView textOutfit;

  public ListItemClubOutfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOutfit, @NonNull TextView textOutfit) {
    this.rootView = rootView;
    this.imageOutfit = imageOutfit;
    this.textOutfit = textOutfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClubOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClubOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent is used for layout params and is joined only by the addView
    // below when requested.
    View root = inflater.inflate(R.layout.list_item_club_outfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClubOutfitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_outfit;
      // findChildViewById is generic and returns the type being assigned to, so a view of another
      // class with this id fails with ClassCastException at this line rather than counting as
      // missing.
      AppCompatImageView imageOutfit = ViewBindings.findChildViewById(rootView, id);
      if (imageOutfit == null) {
        break missingId;
      }

      // Updating id before this lookup is what makes a missing caption show up as text_outfit in
      // the message.
      id = R.id.text_outfit;
      TextView textOutfit = ViewBindings.findChildViewById(rootView, id);
      if (textOutfit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after both children are confirmed.
      return new ListItemClubOutfitBinding((ConstraintLayout) rootView, imageOutfit, textOutfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
