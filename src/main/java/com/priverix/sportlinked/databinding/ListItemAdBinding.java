/*
 * Wraps the ad list-item layout: a container for ad views, a sponsor image and a WebView, each
 * reachable through a typed field. inflate creates the tree and passes it to bind. bind treats the
 * root as the background block and finds the other three as children. The first missing child ends
 * binding with a NullPointerException that names it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout googleMobileAdContainer;

  @NonNull
  public final ImageView sponsor;

  @NonNull
  public final WebView webview;

  /**
   * Assigns the fields without checks; background and rootView are expected to be the same view
   * when built by bind.
   */
  public ListItemAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull LinearLayout googleMobileAdContainer, @NonNull ImageView sponsor,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.background = background;
    this.googleMobileAdContainer = googleMobileAdContainer;
    this.sponsor = sponsor;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout background = (LinearLayout) rootView;

      // Each lookup sets id first, so that if it fails the error message names this view.
      id = R.id.google_mobile_ad_container;
      LinearLayout googleMobileAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleMobileAdContainer == null) {
        break missingId;
      }

      id = R.id.sponsor;
      ImageView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored as background.
      return new ListItemAdBinding((LinearLayout) rootView, background, googleMobileAdContainer,
          sponsor, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
