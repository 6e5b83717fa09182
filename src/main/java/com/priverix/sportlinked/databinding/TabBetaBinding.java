/*
 * Binds the tab_beta layout: a LinearLayout root containing a view with the app id beta, held as
 * an AppCompatTextView, and a TextView with the platform id text1. Both inflate overloads pass the
 * inflated root to bind, which looks up the two children and throws if either is missing.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class TabBetaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView beta;

  @NonNull
  public final TextView text1;

  public TabBetaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView beta,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.beta = beta;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so the returned root is the inflated layout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.tab_beta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBetaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beta;
      AppCompatTextView beta = ViewBindings.findChildViewById(rootView, id);
      if (beta == null) {
        break missingId;
      }

      // Resolved from the platform's android.R rather than the app's R, so the layout has to
      // declare this view as @android:id/text1.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TabBetaBinding((LinearLayout) rootView, beta, text1);
    }
    // id still holds the id of the lookup that failed; it is converted to its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
