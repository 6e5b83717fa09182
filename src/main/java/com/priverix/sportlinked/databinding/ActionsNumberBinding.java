/*
 * Wraps the view tree of the actions_number layout, keeping typed references to its FrameLayout
 * root, a plain View found by R.id.color and a TextView found by R.id.number. Callers get an
 * instance from either inflate overload, which both end in bind, or by calling bind on a view that
 * is already inflated. The constructor only stores what bind found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View color;

  @NonNull
  public final TextView number;

  public ActionsNumberBinding(@NonNull FrameLayout rootView, @NonNull View color,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.color = color;
    this.number = number;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. The addView below then attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.actions_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.color;
      View color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActionsNumberBinding((FrameLayout) rootView, color, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
