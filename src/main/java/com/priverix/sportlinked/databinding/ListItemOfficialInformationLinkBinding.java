/*
 * Binds list_item_official_information_link, whose ConstraintLayout root holds seven required
 * child views: an icon container, two ImageViews, a CircleImageViewNoBorder logo, a LinearLayout
 * and two TextViews. Both inflate overloads create the tree and delegate to bind, and bind also
 * accepts a root inflated elsewhere. bind resolves the seven ids in a fixed order and constructs
 * the binding only when all are present. The first absent id stops the search and is reported by
 * name in a NullPointerException.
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
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class ListItemOfficialInformationLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerIcon;

  @NonNull
  public final ImageView imageArrowUp;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final CircleImageViewNoBorder imageUnionLogo;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ListItemOfficialInformationLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerIcon, @NonNull ImageView imageArrowUp,
      @NonNull ImageView imageIcon, @NonNull CircleImageViewNoBorder imageUnionLogo,
      @NonNull LinearLayout matchLayout, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.imageArrowUp = imageArrowUp;
    this.imageIcon = imageIcon;
    this.imageUnionLogo = imageUnionLogo;
    this.matchLayout = matchLayout;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfficialInformationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into parent-specific layout
    // params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfficialInformationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the check below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_official_information_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfficialInformationLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if several views are absent, the exception names the
      // earliest, starting with container_icon.
      id = R.id.container_icon;
      ConstraintLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.image_arrow_up;
      ImageView imageArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowUp == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_union_logo;
      // The generic lookup is cast to the declared variable type, so a view with this id that is
      // not a CircleImageViewNoBorder causes ClassCastException here and not a null result.
      CircleImageViewNoBorder imageUnionLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageUnionLogo == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // If every other view is found and text_title is not, id holds text_title and the exception
      // names it.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The found views are passed in the same
      // order as the constructor's parameters.
      return new ListItemOfficialInformationLinkBinding((ConstraintLayout) rootView, containerIcon,
          imageArrowUp, imageIcon, imageUnionLogo, matchLayout, textSubtitle, textTitle);
    }
    // getResourceName converts the id left by the failed lookup into its name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
