/*
 * Wraps the include_earmark_icon layout, a FrameLayout root holding an ImageView with id
 * image_earmark_icon, in a typed holder. inflate creates the layout and passes its root to bind,
 * which looks up the child and builds the holder. bind can also be called on a view that was
 * already inflated. rootView and rootEarmarkIcon are the same FrameLayout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeEarmarkIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageEarmarkIcon;

  @NonNull
  public final FrameLayout rootEarmarkIcon;

  public IncludeEarmarkIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageEarmarkIcon, @NonNull FrameLayout rootEarmarkIcon) {
    this.rootView = rootView;
    this.imageEarmarkIcon = imageEarmarkIcon;
    this.rootEarmarkIcon = rootEarmarkIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEarmarkIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEarmarkIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_earmark_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEarmarkIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, while id still
    // holds the id that was being searched for.
    missingId: {
      id = R.id.image_earmark_icon;
      ImageView imageEarmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEarmarkIcon == null) {
        break missingId;
      }

      FrameLayout rootEarmarkIcon = (FrameLayout) rootView;

      return new IncludeEarmarkIconBinding((FrameLayout) rootView, imageEarmarkIcon,
          rootEarmarkIcon);
    }
    // Reached only when the child is absent. The full resource name of the missing id goes into
    // the exception message, so the text names image_earmark_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
