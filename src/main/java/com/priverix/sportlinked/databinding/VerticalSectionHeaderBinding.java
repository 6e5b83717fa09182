/*
 * Wraps the vertical_section_header layout, which has no child views bound by ID, so the holder
 * carries only its root. inflate creates the view, adds it to a parent if asked, and passes it to
 * bind. bind only rejects null and wraps the view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class VerticalSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public VerticalSectionHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done below with addView, so root is always the new view.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VerticalSectionHeaderBinding(rootView);
  }
}
