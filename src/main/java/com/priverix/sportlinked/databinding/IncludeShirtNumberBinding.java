/*
 * Binds the include_shirt_number layout, whose root is itself the TextView, so no child lookup is
 * needed.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class IncludeShirtNumberBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, since bind passes the root for both
   * constructor arguments.
   */
  @NonNull
  public final TextView shirtNumber;

  public IncludeShirtNumberBinding(@NonNull TextView rootView, @NonNull TextView shirtNumber) {
    this.rootView = rootView;
    this.shirtNumber = shirtNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShirtNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShirtNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_shirt_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShirtNumberBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation. A null rootView throws NullPointerException with
    // the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView and used for both fields. A root of another type throws
    // ClassCastException here.
    TextView shirtNumber = (TextView) rootView;

    return new IncludeShirtNumberBinding((TextView) rootView, shirtNumber);
  }
}
