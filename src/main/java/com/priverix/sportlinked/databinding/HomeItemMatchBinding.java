/*
 * Binds the match card layout: a LinearLayout root containing one LinearLayout with id match. The
 * one-argument inflate creates it unattached, and the three-argument form can attach it to a
 * parent. Either way, bind checks that the match child exists and throws a NullPointerException
 * naming the id if it does not.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child of the root, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout match;

  public HomeItemMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout match) {
    this.rootView = rootView;
    this.match = match;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_match, parent, false);
    // Attaching happens here, not in the inflater, so a null parent with attachToParent true
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, match is the only id that can appear in the failure message.
      id = R.id.match;
      LinearLayout match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      return new HomeItemMatchBinding((LinearLayout) rootView, match);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
