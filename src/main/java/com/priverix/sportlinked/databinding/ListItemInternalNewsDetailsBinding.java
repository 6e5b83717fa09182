/*
 * Binds the internal-news details layout. inflate builds R.layout.list_item_internal_news_details
 * and hands the root to bind. bind finds nine views by id in a fixed order, wraps the included
 * separator in its own binding, and stores everything in final fields. The first id not found
 * stops the lookups and is named in a NullPointerException, so bind returns only after every
 * lookup has succeeded.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

/**
 A view binding object, for the layout 'R.layout.list_item_internal_news_details':
 - package: 'com.priverix.sportlinked.databinding'
 - class name to use: 'ListItemInternalNewsDetailsBinding'
*/
public final class ListItemInternalNewsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ButtonComponent buttonNewsUrl;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final FrameLayout frameContainerMedia;

  @NonNull
  public final ImageView imageLeftLogo;

  @NonNull
  public final ImageView imageMedia;

  /**
   * Wraps the included separator view; its children are reached through this binding, not through
   * this class.
   */
  @NonNull
  public final SeparatorBinding includeSeparator;

  /**
   * The same LinearLayout as root, assigned straight from rootView without any lookup.
   */
  @NonNull
  public final LinearLayout rootListItemInternalNewsDetails;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public ListItemInternalNewsDetailsBinding(@NonNull LinearLayout root,
      @NonNull ButtonComponent buttonNewsUrl, @NonNull ConstraintLayout containerTitle,
      @NonNull FrameLayout frameContainerMedia, @NonNull ImageView imageLeftLogo,
      @NonNull ImageView imageMedia, @NonNull SeparatorBinding includeSeparator,
      @NonNull LinearLayout rootListItemInternalNewsDetails, @NonNull Space spacer,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.root = root;
    this.buttonNewsUrl = buttonNewsUrl;
    this.containerTitle = containerTitle;
    this.frameContainerMedia = frameContainerMedia;
    this.imageLeftLogo = imageLeftLogo;
    this.imageMedia = imageMedia;
    this.includeSeparator = includeSeparator;
    this.rootListItemInternalNewsDetails = rootListItemInternalNewsDetails;
    this.spacer = spacer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemInternalNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInternalNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_internal_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInternalNewsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the code after the labeled block reads it to report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.button_news_url;
      ButtonComponent buttonNewsUrl = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewsUrl == null) {
        break missingId;
      }

      id = R.id.container_title;
      // The declared type sets the cast applied to the lookup result, so a view under this id of
      // another class throws ClassCastException here instead of breaking out.
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.frame_container_media;
      FrameLayout frameContainerMedia = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerMedia == null) {
        break missingId;
      }

      id = R.id.image_left_logo;
      ImageView imageLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftLogo == null) {
        break missingId;
      }

      id = R.id.image_media;
      ImageView imageMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageMedia == null) {
        break missingId;
      }

      id = R.id.include_separator;
      View includeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (includeSeparator == null) {
        break missingId;
      }
      // SeparatorBinding.bind receives the included view itself, so its checks run against that
      // sub-tree rather than against this row.
      SeparatorBinding binding_includeSeparator = SeparatorBinding.bind(includeSeparator);

      // Needs no lookup and cannot be missing; the cast throws ClassCastException if the inflated
      // root is not a LinearLayout.
      LinearLayout rootListItemInternalNewsDetails = (LinearLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemInternalNewsDetailsBinding((LinearLayout) rootView, buttonNewsUrl,
          containerTitle, frameContainerMedia, imageLeftLogo, imageMedia, binding_includeSeparator,
          rootListItemInternalNewsDetails, spacer, textDescription, textTitle);
    }
    // Runs only after a break. For example, with button_news_url present but container_title
    // absent, id still holds R.id.container_title, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
