/*
 * Binds R.layout.include_circle_number into an existing parent. Unlike the other bindings, the
 * parent itself becomes the binding's root, and the only required view is the ranking TextView
 * found beneath it. There is no overload without a parent and no attach flag.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeCircleNumberBinding implements ViewBinding {
  /**
   * Typed as a plain View because it may be any container the caller passed in, not a view from
   * the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView ranking;

  public IncludeCircleNumberBinding(@NonNull View rootView, @NonNull TextView ranking) {
    this.rootView = rootView;
    this.ranking = ranking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCircleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory, since the inflated views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so the parent is
    // what bind receives and searches for R.id.ranking.
    inflater.inflate(R.layout.include_circle_number, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCircleNumberBinding bind(@NonNull View rootView) {
    int id;
    // If the ranking view is not found, id still holds R.id.ranking and the exception message
    // gives its full resource name.
    missingId: {
      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      return new IncludeCircleNumberBinding(rootView, ranking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
