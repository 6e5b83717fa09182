/*
 * Wraps the white header row, whose whole layout is one AppCompatTextView. bind accepts that view,
 * rejects null, and stores it as both rootView and header, so no child lookup can fail.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class ListItemHeaderWhiteBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView header;

  public ListItemHeaderWhiteBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. false leaves attaching to the
    // caller.
    View root = inflater.inflate(R.layout.list_item_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderWhiteBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException. header and getRoot()
    // return the same view.
    AppCompatTextView header = (AppCompatTextView) rootView;
    return new ListItemHeaderWhiteBinding((AppCompatTextView) rootView, header);
  }
}
