/*
 * Binds a sport list item whose whole layout is a single TextView, exposed both as rootView and as
 * text. No child lookup is needed, so bind checks only for null and casts the root.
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

public final class ListItemSportBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This is the same reference as rootView, because the layout's root TextView is itself the text
   * view.
   */
  @NonNull
  public final TextView text;

  public ListItemSportBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached, and attaching only happens below with a non-null parent.
    View root = inflater.inflate(R.layout.list_item_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSportBinding bind(@NonNull View rootView) {
    // This null check is the only failure case besides the cast, since there are no child ids to
    // resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    TextView text = (TextView) rootView;

    return new ListItemSportBinding((TextView) rootView, text);
  }
}
