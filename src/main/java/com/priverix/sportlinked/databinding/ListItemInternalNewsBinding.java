/*
 * Binds one internal-news list row. inflate builds R.layout.list_item_internal_news and passes the
 * root to bind. bind resolves each child view by id, wraps two included sub-layouts in their own
 * bindings, and returns one object holding them all. Lookups run in a fixed order and stop at the
 * first id not found, which is reported in a NullPointerException. The root appears twice, as root
 * and as rootListItemInternalNews, and both refer to the same LinearLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

/**
 A view binding object, for the layout 'R.layout.list_item_internal_news':
 - package: 'com.priverix.sportlinked.databinding'
 - class name to use: 'ListItemInternalNewsBinding'
*/
public final class ListItemInternalNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ButtonComponent buttonReadMore;

  @NonNull
  public final FrameLayout frameContainerMedia;

  @NonNull
  public final ImageView imageMedia;

  /**
   * A nested binding for the included title block; reach its own views through this object rather
   * than through fields here.
   */
  @NonNull
  public final ListItemInternalNewsTitleBinding includeListItemInternalNewsTitle;

  @NonNull
  public final SeparatorBinding includeSeparator;

  /**
   * The same object as root; bind fills both fields from the one rootView cast.
   */
  @NonNull
  public final LinearLayout rootListItemInternalNews;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeaderTitle;

  public ListItemInternalNewsBinding(@NonNull LinearLayout root,
      @NonNull ButtonComponent buttonReadMore, @NonNull FrameLayout frameContainerMedia,
      @NonNull ImageView imageMedia,
      @NonNull ListItemInternalNewsTitleBinding includeListItemInternalNewsTitle,
      @NonNull SeparatorBinding includeSeparator,
      @NonNull LinearLayout rootListItemInternalNews, @NonNull TextView textDescription,
      @NonNull TextView textHeaderTitle) {
    this.root = root;
    this.buttonReadMore = buttonReadMore;
    this.frameContainerMedia = frameContainerMedia;
    this.imageMedia = imageMedia;
    this.includeListItemInternalNewsTitle = includeListItemInternalNewsTitle;
    this.includeSeparator = includeSeparator;
    this.rootListItemInternalNews = rootListItemInternalNews;
    this.textDescription = textDescription;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemInternalNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInternalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; if attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.list_item_internal_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInternalNewsBinding bind(@NonNull View rootView) {
    // Records the id being checked, so the failure path after the labeled block can name the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.button_read_more;
      ButtonComponent buttonReadMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadMore == null) {
        break missingId;
      }

      id = R.id.frame_container_media;
      FrameLayout frameContainerMedia = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerMedia == null) {
        break missingId;
      }

      id = R.id.image_media;
      ImageView imageMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageMedia == null) {
        break missingId;
      }

      id = R.id.include_list_item_internal_news_title;
      View includeListItemInternalNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeListItemInternalNewsTitle == null) {
        break missingId;
      }
      // The nested bind checks the title layout's own children and can throw its own
      // NullPointerException, naming a view inside that layout rather than one listed in this
      // method.
      ListItemInternalNewsTitleBinding binding_includeListItemInternalNewsTitle = ListItemInternalNewsTitleBinding.bind(includeListItemInternalNewsTitle);

      id = R.id.include_separator;
      View includeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (includeSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_includeSeparator = SeparatorBinding.bind(includeSeparator);

      // Taken from rootView with no lookup, so it can never be missing and never triggers a break;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootListItemInternalNews = (LinearLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      return new ListItemInternalNewsBinding((LinearLayout) rootView, buttonReadMore,
          frameContainerMedia, imageMedia, binding_includeListItemInternalNewsTitle,
          binding_includeSeparator, rootListItemInternalNews, textDescription, textHeaderTitle);
    }
    // Reached only through a break. For example, if image_media is absent, id still holds
    // R.id.image_media, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
