/*
 * Binds the table_row_not_finalized layout: a TableRow root with an ImageView icon and a TextView
 * text. inflate creates the row, optionally adds it to a parent, and hands it to bind. bind finds
 * both children by id and fails with the id's resource name if one of them is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class TableRowNotFinalizedBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Stores the views as given. Nothing checks that icon and text are children of rootView.
   */
  public TableRowNotFinalizedBinding(@NonNull TableRow rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowNotFinalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // The row returned here is not attached to anything, so the caller has to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowNotFinalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_row_not_finalized, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowNotFinalizedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // icon is checked before text, so if both are missing the exception names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a TableRow. Any other view type fails this cast after both lookups
      // have succeeded.
      return new TableRowNotFinalizedBinding((TableRow) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
