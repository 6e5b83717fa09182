/*
 * Inflates or binds the pager_item_playerpass_done layout, keeping its root LinearLayout and a
 * single ImageView with id image. bind looks that child up and builds the holder if it is found.
 * If it is not found, bind throws an exception that names the missing id by its resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class PagerItemPlayerpassDoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  public PagerItemPlayerpassDoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemPlayerpassDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemPlayerpassDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, the parent only supplies layout params; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pager_item_playerpass_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemPlayerpassDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the labeled block holds a single check.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PagerItemPlayerpassDoneBinding((LinearLayout) rootView, image);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // here ends in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
