/*
 * Wraps the lock-message layout, a ConstraintLayout holding a lock image and a message text. bind
 * casts the root, finds the image and then the text by id, and throws naming the first one absent;
 * inflate only creates the views and calls bind.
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

public final class IncludeLockMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ConstraintLayout rootIncludeLockMessage;

  @NonNull
  public final TextView textMessage;

  /**
   * rootIncludeLockMessage and root are the same view when built by bind.
   */
  public IncludeLockMessageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLock,
      @NonNull ConstraintLayout rootIncludeLockMessage, @NonNull TextView textMessage) {
    this.root = root;
    this.imageLock = imageLock;
    this.rootIncludeLockMessage = rootIncludeLockMessage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLockMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLockMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so the returned root is the layout itself; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_lock_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLockMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      // Cast between the two lookups; if the root is not a ConstraintLayout this throws
      // ClassCastException even when image_lock was found.
      ConstraintLayout rootIncludeLockMessage = (ConstraintLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new IncludeLockMessageBinding((ConstraintLayout) rootView, imageLock,
          rootIncludeLockMessage, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
