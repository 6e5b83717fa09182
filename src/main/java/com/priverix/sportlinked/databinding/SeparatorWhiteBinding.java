package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

/**
 * A view binding class for the layout file 'separator_white.xml' located in the resources folder.
 * It provides a convenient way to access and interact with the views defined in the layout file.
 */
public final class SeparatorWhiteBinding implements ViewBinding {
  /**
   * The root view of the layout file
   */
  @NonNull
  public final View rootView;

  /**
   * The root view itself, exposed under its own field
   */
  @NonNull
  public final View rootSeparatorWhite;

  /**
   * Both arguments are normally the same view, as bind passes rootView twice.
   */
  public SeparatorWhiteBinding(@NonNull View rootView, @NonNull View rootSeparatorWhite) {
    this.rootView = rootView;
    this.rootSeparatorWhite = rootSeparatorWhite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file and returns a new instance of the SeparatorWhiteBinding class.
   */
  @NonNull
  public static SeparatorWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file on a parent ViewGroup and returns a new instance of the
   * SeparatorWhiteBinding class.
   */
  @NonNull
  public static SeparatorWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.separator_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view and returns a new instance of the SeparatorWhiteBinding class.
   */
  @NonNull
  public static SeparatorWhiteBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find, so no missing-id error is possible; any non-null view
    // binds.
    View rootSeparatorWhite = rootView;

    return new SeparatorWhiteBinding(rootView, rootSeparatorWhite);
  }
}
