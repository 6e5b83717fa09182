/*
 * Binds the motm card layout: under a LinearLayout root sit an icon, a RecyclerView of results, a
 * share icon, a text view and a vote button. bind fetches those five children in turn and sets
 * shareContainer to the root itself. The first missing id aborts the method with a
 * NullPointerException naming it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemMotmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView motmResult;

  @NonNull
  public final ImageView share;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button vote;

  public HomeItemMotmBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView motmResult, @NonNull ImageView share,
      @NonNull LinearLayout shareContainer, @NonNull TextView text, @NonNull Button vote) {
    this.rootView = rootView;
    this.icon = icon;
    this.motmResult = motmResult;
    this.share = share;
    this.shareContainer = shareContainer;
    this.text = text;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMotmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMotmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.home_item_motm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMotmBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the order icon, motm_result, share, text, vote decides
    // which id is reported when several are missing. For example, if share and vote are both
    // absent, only share is named.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.motm_result;
      RecyclerView motmResult = ViewBindings.findChildViewById(rootView, id);
      if (motmResult == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Taken from the root directly because the child search never matches the root. It leaves id
      // unchanged, so a later failure still reports the later id.
      LinearLayout shareContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vote;
      Button vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new HomeItemMotmBinding((LinearLayout) rootView, icon, motmResult, share,
          shareContainer, text, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
