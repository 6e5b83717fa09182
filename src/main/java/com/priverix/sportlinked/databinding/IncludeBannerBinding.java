/*
 * Binds R.layout.include_banner, a FrameLayout root with six required descendant views: a
 * CardView, an image, a ConstraintLayout and a LinearLayout for the content, and title and value
 * text views. The inflate overloads create the tree detached, optionally attach it, and then call
 * bind. bind resolves the six children in a fixed order and builds the binding only when every one
 * is found; otherwise it throws with the first missing ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardViewBanner;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LinearLayout layoutBannerContent;

  @NonNull
  public final ConstraintLayout layoutBannerRootContent;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final FrameLayout rootIncludeBanner;

  @NonNull
  public final AppCompatTextView textBannerTitle;

  @NonNull
  public final AppCompatTextView textBannerValue;

  public IncludeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewBanner, @NonNull ImageView imageBanner,
      @NonNull LinearLayout layoutBannerContent,
      @NonNull ConstraintLayout layoutBannerRootContent,
      @NonNull FrameLayout rootIncludeBanner, @NonNull AppCompatTextView textBannerTitle,
      @NonNull AppCompatTextView textBannerValue) {
    this.rootView = rootView;
    this.cardViewBanner = cardViewBanner;
    this.imageBanner = imageBanner;
    this.layoutBannerContent = layoutBannerContent;
    this.layoutBannerRootContent = layoutBannerRootContent;
    this.rootIncludeBanner = rootIncludeBanner;
    this.textBannerTitle = textBannerTitle;
    this.textBannerValue = textBannerValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the banner root has no LayoutParams until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the FrameLayout root and not the parent. With
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.include_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, image, content, root content, title, value. If both the title
    // and the value are absent, only text_banner_title is reported, because the break stops at the
    // first failure.
    missingId: {
      id = R.id.card_view_banner;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type. A view with this ID but another class therefore throws ClassCastException, not the
      // missing-ID error.
      CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.image_banner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.layout_banner_content;
      LinearLayout layoutBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerContent == null) {
        break missingId;
      }

      id = R.id.layout_banner_root_content;
      ConstraintLayout layoutBannerRootContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerRootContent == null) {
        break missingId;
      }

      // This cast does not change id, so a failed cast surfaces as ClassCastException and not as a
      // missing view.
      FrameLayout rootIncludeBanner = (FrameLayout) rootView;

      id = R.id.text_banner_title;
      AppCompatTextView textBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitle == null) {
        break missingId;
      }

      id = R.id.text_banner_value;
      AppCompatTextView textBannerValue = ViewBindings.findChildViewById(rootView, id);
      if (textBannerValue == null) {
        break missingId;
      }

      return new IncludeBannerBinding((FrameLayout) rootView, cardViewBanner, imageBanner,
          layoutBannerContent, layoutBannerRootContent, rootIncludeBanner, textBannerTitle,
          textBannerValue);
    }
    // id still holds the ID that failed, and the message carries its full resource name, ending
    // for example in id/layout_banner_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
