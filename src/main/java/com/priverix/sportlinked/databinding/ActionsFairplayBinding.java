/*
 * Binds the actions_fairplay layout: a LinearLayout root holding an ImageView and a ProgressBar,
 * each found by id. Inflation goes through bind, which checks the image first and then the
 * progress bar, and throws naming the first one absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsFairplayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ProgressBar loading;

  public ActionsFairplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView indicator,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsFairplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsFairplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root itself, which bind needs; addView attaches it afterwards
    // when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.actions_fairplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsFairplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Example: if indicator exists but loading does not, the break leaves id at R.id.loading, so
      // the message reports that resource name.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException if the layout root is another
      // view type.
      return new ActionsFairplayBinding((LinearLayout) rootView, indicator, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
