package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

/**
 * A view binding class for the layout file 'simple_spinner_item_normal.xml' located in the
 * resources folder. It provides a convenient way to access and interact with the views defined in
 * the layout file.
 */
public final class SimpleSpinnerItemNormalBinding implements ViewBinding {
  /**
   * The root view of the layout file
   */
  @NonNull
  public final TextView rootView;

  /**
   * The root view itself, exposed under its own field
   */
  @NonNull
  public final TextView text1;

  /**
   * rootView and text1 refer to one TextView when created through bind.
   */
  public SimpleSpinnerItemNormalBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file and returns a new instance of the SimpleSpinnerItemNormalBinding
   * class.
   */
  @NonNull
  public static SimpleSpinnerItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file on a parent ViewGroup and returns a new instance of the
   * SimpleSpinnerItemNormalBinding class.
   */
  @NonNull
  public static SimpleSpinnerItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.simple_spinner_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view and returns a new instance of the
   * SimpleSpinnerItemNormalBinding class.
   */
  @NonNull
  public static SimpleSpinnerItemNormalBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails here with a named message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView or a subclass, so a CheckedTextView root also binds; anything
    // else throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemNormalBinding((TextView) rootView, text1);
  }
}
