/*
 * Turns the status-count layout into one object that holds its image and two text views as typed
 * fields, so callers don't have to look them up again. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child, casts the root, and calls the constructor.
 * bind can also wrap a tree that was inflated elsewhere. The fields are set once and never change,
 * so a new instance is needed if the views are replaced.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class LayoutStatusCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so this
   * id must sit on the layout's top element.
   */
  @NonNull
  public final ConstraintLayout rootLayoutStatusCount;

  @NonNull
  public final TextView textStatusCount;

  @NonNull
  public final TextView textStatusLabel;

  /**
   * Stores the references exactly as given and checks nothing; bind is the path that verifies
   * every view exists first.
   */
  public LayoutStatusCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStatus, @NonNull ConstraintLayout rootLayoutStatusCount,
      @NonNull TextView textStatusCount, @NonNull TextView textStatusLabel) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.rootLayoutStatusCount = rootLayoutStatusCount;
    this.textStatusCount = textStatusCount;
    this.textStatusLabel = textStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and is done by the addView below only when the caller asks, so a true flag with a
    // null parent cannot be handled at this point.
    View root = inflater.inflate(R.layout.layout_status_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusCountBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. A failed lookup breaks out with it still set, so the
    // message names the first missing view; a layout without text_status_count yields a name
    // ending in id/text_status_count.
    int id;
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout; no id
      // check covers this case.
      ConstraintLayout rootLayoutStatusCount = (ConstraintLayout) rootView;

      id = R.id.text_status_count;
      TextView textStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (textStatusCount == null) {
        break missingId;
      }

      id = R.id.text_status_label;
      TextView textStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStatusLabel == null) {
        break missingId;
      }

      return new LayoutStatusCountBinding((ConstraintLayout) rootView, imageStatus,
          rootLayoutStatusCount, textStatusCount, textStatusLabel);
    }
    // Only reached through a break, after the lookups have stopped at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
