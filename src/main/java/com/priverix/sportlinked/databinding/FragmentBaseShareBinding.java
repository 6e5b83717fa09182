/*
 * Wraps the base share layout: a root LinearLayout containing cards, content containers, images,
 * texts, a separator include and two ButtonComponent views. inflate loads the layout and calls
 * bind. bind resolves seventeen ids below the root in a fixed order, wraps the separator include
 * in SeparatorBinding, and takes the root itself as rootFragmentSharing. The first id not found
 * aborts the whole bind with an exception naming it. The binding only holds references and sets
 * nothing on the views.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class FragmentBaseShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ButtonComponent is the app's own view type. The lookup result is cast to it, so a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final ButtonComponent buttonCancel;

  @NonNull
  public final ButtonComponent buttonShare;

  @NonNull
  public final CardView cardAppIcon;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout containerBottomButtons;

  @NonNull
  public final ConstraintLayout containerMatch;

  @NonNull
  public final LinearLayout containerShare;

  @NonNull
  public final FrameLayout containerShareBottomContent;

  @NonNull
  public final ConstraintLayout containerShareContent;

  @NonNull
  public final FrameLayout containerShareHeaderContent;

  @NonNull
  public final ImageView imageAppIcon;

  @NonNull
  public final ImageView imageHandle;

  @NonNull
  public final ImageView imageSponsor;

  /**
   * Nested binding over the separator include. bind finds its root as a plain View and passes it
   * to SeparatorBinding.bind.
   */
  @NonNull
  public final SeparatorBinding includeSeparator;

  /**
   * Same LinearLayout as rootView, from a second cast of the root.
   */
  @NonNull
  public final LinearLayout rootFragmentSharing;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textShareTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast. Any view class is
   * accepted under this id.
   */
  @NonNull
  public final View viewCurvedFooter;

  /**
   * Stores references only, in the order bind passes them. Calling it directly skips the non-null
   * and same-tree guarantees that bind gives.
   */
  public FragmentBaseShareBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonCancel, @NonNull ButtonComponent buttonShare,
      @NonNull CardView cardAppIcon, @NonNull CardView cardContainer,
      @NonNull ConstraintLayout containerBottomButtons, @NonNull ConstraintLayout containerMatch,
      @NonNull LinearLayout containerShare, @NonNull FrameLayout containerShareBottomContent,
      @NonNull ConstraintLayout containerShareContent,
      @NonNull FrameLayout containerShareHeaderContent, @NonNull ImageView imageAppIcon,
      @NonNull ImageView imageHandle, @NonNull ImageView imageSponsor,
      @NonNull SeparatorBinding includeSeparator, @NonNull LinearLayout rootFragmentSharing,
      @NonNull TextView textHeading, @NonNull TextView textShareTitle,
      @NonNull View viewCurvedFooter) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonShare = buttonShare;
    this.cardAppIcon = cardAppIcon;
    this.cardContainer = cardContainer;
    this.containerBottomButtons = containerBottomButtons;
    this.containerMatch = containerMatch;
    this.containerShare = containerShare;
    this.containerShareBottomContent = containerShareBottomContent;
    this.containerShareContent = containerShareContent;
    this.containerShareHeaderContent = containerShareHeaderContent;
    this.imageAppIcon = imageAppIcon;
    this.imageHandle = imageHandle;
    this.imageSponsor = imageSponsor;
    this.includeSeparator = includeSeparator;
    this.rootFragmentSharing = rootFragmentSharing;
    this.textHeading = textHeading;
    this.textShareTitle = textShareTitle;
    this.viewCurvedFooter = viewCurvedFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, even
    // when the caller asks to attach.
    View root = inflater.inflate(R.layout.fragment_base_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // When several ids are absent, only the first in this order is reported, starting with
    // button_cancel. Every break leaves id at the failing value.
    missingId: {
      id = R.id.button_cancel;
      ButtonComponent buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_share;
      ButtonComponent buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.card_app_icon;
      CardView cardAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardAppIcon == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.container_bottom_buttons;
      ConstraintLayout containerBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomButtons == null) {
        break missingId;
      }

      id = R.id.container_match;
      ConstraintLayout containerMatch = ViewBindings.findChildViewById(rootView, id);
      if (containerMatch == null) {
        break missingId;
      }

      id = R.id.container_share;
      // The lookup result is cast to LinearLayout. A view of another class under container_share
      // throws ClassCastException rather than the missing-view error.
      LinearLayout containerShare = ViewBindings.findChildViewById(rootView, id);
      if (containerShare == null) {
        break missingId;
      }

      id = R.id.container_share_bottom_content;
      FrameLayout containerShareBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (containerShareBottomContent == null) {
        break missingId;
      }

      id = R.id.container_share_content;
      ConstraintLayout containerShareContent = ViewBindings.findChildViewById(rootView, id);
      if (containerShareContent == null) {
        break missingId;
      }

      id = R.id.container_share_header_content;
      FrameLayout containerShareHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (containerShareHeaderContent == null) {
        break missingId;
      }

      id = R.id.image_app_icon;
      ImageView imageAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAppIcon == null) {
        break missingId;
      }

      id = R.id.image_handle;
      ImageView imageHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageHandle == null) {
        break missingId;
      }

      id = R.id.image_sponsor;
      ImageView imageSponsor = ViewBindings.findChildViewById(rootView, id);
      if (imageSponsor == null) {
        break missingId;
      }

      id = R.id.include_separator;
      View includeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (includeSeparator == null) {
        break missingId;
      }
      // Bound before text_heading, text_share_title and view_curved_footer are checked, so an
      // error from inside the separator include comes first.
      SeparatorBinding binding_includeSeparator = SeparatorBinding.bind(includeSeparator);

      // Taken by cast because findChildViewById never returns the root itself. A root of another
      // class throws ClassCastException here.
      LinearLayout rootFragmentSharing = (LinearLayout) rootView;

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_share_title;
      TextView textShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShareTitle == null) {
        break missingId;
      }

      id = R.id.view_curved_footer;
      View viewCurvedFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewCurvedFooter == null) {
        break missingId;
      }

      // The first argument casts rootView again, so rootView and rootFragmentSharing refer to the
      // same object.
      return new FragmentBaseShareBinding((LinearLayout) rootView, buttonCancel, buttonShare,
          cardAppIcon, cardContainer, containerBottomButtons, containerMatch, containerShare,
          containerShareBottomContent, containerShareContent, containerShareHeaderContent,
          imageAppIcon, imageHandle, imageSponsor, binding_includeSeparator, rootFragmentSharing,
          textHeading, textShareTitle, viewCurvedFooter);
    }
    // getResourceName gives the full name, for example
    // com.priverix.sportlinked:id/view_curved_footer when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of inflate and bind get it without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
