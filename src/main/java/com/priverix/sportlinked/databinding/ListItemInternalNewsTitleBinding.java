/*
 * Binds the internal-news title block. It can be used on its own through inflate, or through bind
 * on an included view, as the internal-news row binding does. bind looks up four children by id:
 * the left logo, the circular news-type image and two text views. It stores the root
 * ConstraintLayout twice, as root and as rootTitleContainer.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

/**
 A view binding object, for the layout 'R.layout.list_item_internal_news_title':
 - package: 'com.priverix.sportlinked.databinding'
 - class name to use: 'ListItemInternalNewsTitleBinding'
*/
public final class ListItemInternalNewsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageLeftLogo;

  /**
   * The view found under image_news_type must be a CircleImageViewNoBorder, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageViewNoBorder imageNewsType;

  /**
   * The same ConstraintLayout object as root, taken from rootView without a lookup.
   */
  @NonNull
  public final ConstraintLayout rootTitleContainer;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ListItemInternalNewsTitleBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageLeftLogo, @NonNull CircleImageViewNoBorder imageNewsType,
      @NonNull ConstraintLayout rootTitleContainer, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.root = root;
    this.imageLeftLogo = imageLeftLogo;
    this.imageNewsType = imageNewsType;
    this.rootTitleContainer = rootTitleContainer;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemInternalNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInternalNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_internal_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInternalNewsTitleBinding bind(@NonNull View rootView) {
    // id tracks each lookup in turn, so a break leaves it naming the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.image_left_logo;
      ImageView imageLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftLogo == null) {
        break missingId;
      }

      id = R.id.image_news_type;
      CircleImageViewNoBorder imageNewsType = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsType == null) {
        break missingId;
      }

      // Needs no lookup; the cast throws ClassCastException if the view passed in, including an
      // included view from another binding, is not a ConstraintLayout.
      ConstraintLayout rootTitleContainer = (ConstraintLayout) rootView;

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemInternalNewsTitleBinding((ConstraintLayout) rootView, imageLeftLogo,
          imageNewsType, rootTitleContainer, textSubtitle, textTitle);
    }
    // When this bind is called from ListItemInternalNewsBinding.bind, this exception passes out
    // through that call too, naming a title-layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
