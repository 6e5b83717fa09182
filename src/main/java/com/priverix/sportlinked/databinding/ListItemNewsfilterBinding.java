/*
 * Binds the list_item_newsfilter layout, holding its LinearLayout root and two nested
 * LinearLayouts with ids name_row and row. bind checks name_row first and row second. Whichever is
 * found absent first stops the lookup, and its id is the one reported in the thrown exception. The
 * fields are final and set once by the constructor, so a binding always refers to the views of the
 * tree it was made from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemNewsfilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final LinearLayout row;

  public ListItemNewsfilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nameRow,
      @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.nameRow = nameRow;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewsfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewsfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters for the root; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.list_item_newsfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewsfilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_row;
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      // If name_row is found but row is not, id was last set on this line, so the exception names
      // row.
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ListItemNewsfilterBinding((LinearLayout) rootView, nameRow, row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
