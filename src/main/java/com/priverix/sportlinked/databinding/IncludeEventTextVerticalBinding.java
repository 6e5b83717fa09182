/*
 * Wraps the include_event_text_vertical layout, whose root is a lone TextView, so rootView and
 * textEvent are the same object. inflate creates the layout and calls bind, which only casts the
 * root. There is no child lookup and therefore no missing-id error.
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

public final class IncludeEventTextVerticalBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textEvent;

  public IncludeEventTextVerticalBinding(@NonNull TextView rootView,
      @NonNull TextView textEvent) {
    this.rootView = rootView;
    this.textEvent = textEvent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEventTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEventTextVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.include_event_text_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEventTextVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView textEvent = (TextView) rootView;

    return new IncludeEventTextVerticalBinding((TextView) rootView, textEvent);
  }
}
