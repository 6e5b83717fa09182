/*
 * Binds R.layout.include_badge_text, whose root is itself the badge TextView, and exposes it both
 * as the root and as textBadge. The inflate overloads inflate detached, optionally add the root to
 * a parent, and pass it to bind, which only casts it.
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

public final class IncludeBadgeTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same instance as rootView, since bind casts the one root for both fields.
   */
  @NonNull
  public final TextView textBadge;

  public IncludeBadgeTextBinding(@NonNull TextView rootView, @NonNull TextView textBadge) {
    this.rootView = rootView;
    this.textBadge = textBadge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBadgeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the TextView itself; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.include_badge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBadgeTextBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the parameter, while a root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textBadge = (TextView) rootView;

    return new IncludeBadgeTextBinding((TextView) rootView, textBadge);
  }
}
