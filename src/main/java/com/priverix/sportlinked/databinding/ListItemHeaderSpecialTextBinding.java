/*
 * Wraps a header row that holds only a special text inside a LinearLayout. inflate builds it from
 * list_item_header_special_text. bind checks that the special_text child exists and otherwise
 * throws with its resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemHeaderSpecialTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView specialText;

  public ListItemHeaderSpecialTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specialText) {
    this.rootView = rootView;
    this.specialText = specialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderSpecialTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderSpecialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_header_special_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderSpecialTextBinding bind(@NonNull View rootView) {
    // Assigned before the lookup so the code past the block knows which id failed. Here that is
    // always special_text.
    int id;
    missingId: {
      id = R.id.special_text;
      TextView specialText = ViewBindings.findChildViewById(rootView, id);
      if (specialText == null) {
        break missingId;
      }

      // Reached only with a non-null specialText. The root cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ListItemHeaderSpecialTextBinding((LinearLayout) rootView, specialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
