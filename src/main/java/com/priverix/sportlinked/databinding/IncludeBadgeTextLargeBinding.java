/*
 * Binds R.layout.include_badge_text_large, whose root is the badge TextView, and exposes it both
 * as the root and as textBadge. The inflate overloads create the view detached, optionally add it
 * to a parent, and hand it to bind, which only checks for null and casts.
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

public final class IncludeBadgeTextLargeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same instance as rootView, since both come from the one cast in bind.
   */
  @NonNull
  public final TextView textBadge;

  public IncludeBadgeTextLargeBinding(@NonNull TextView rootView, @NonNull TextView textBadge) {
    this.rootView = rootView;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBadgeTextLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBadgeTextLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the TextView rather than the parent; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.include_badge_text_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBadgeTextLargeBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter; a root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textBadge = (TextView) rootView;

    return new IncludeBadgeTextLargeBinding((TextView) rootView, textBadge);
  }
}
