/*
 * Binds the include_status_circle layout, whose root LinearLayout contains three ImageView
 * children held in the fields absent, present and reserve. inflate creates the tree from the
 * layout resource and hands it to bind. bind finds each child by ID, casts the root and builds the
 * binding, throwing if any child is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeStatusCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView absent;

  @NonNull
  public final ImageView present;

  @NonNull
  public final ImageView reserve;

  public IncludeStatusCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView absent,
      @NonNull ImageView present, @NonNull ImageView reserve) {
    this.rootView = rootView;
    this.absent = absent;
    this.present = present;
    this.reserve = reserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root. Attaching happens only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_status_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.absent;
      ImageView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.reserve;
      ImageView reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      return new IncludeStatusCircleBinding((LinearLayout) rootView, absent, present, reserve);
    }
    // Runs only after a break, when id holds the first absent child. For example, it is
    // R.id.present when absent was found but present was not, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
