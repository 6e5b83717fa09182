/*
 * Binds the table_row_problem layout: a TableRow root with an ImageView icon and a TextView text.
 * The inflate overloads create the row and optionally attach it before calling bind. bind resolves
 * both children by id and raises NullPointerException naming the first one it cannot find.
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

public final class TableRowProblemBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Only assigns fields; it does no lookup or validation of its own.
   */
  public TableRowProblemBinding(@NonNull TableRow rootView, @NonNull ImageView icon,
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
  public static TableRowProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that bind always receives the row itself; the flag is
    // honoured by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_row_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is icon, then text. That order decides which id is reported when both are
      // missing.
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

      // A root that is not a TableRow causes a ClassCastException here instead of the missing-view
      // exception.
      return new TableRowProblemBinding((TableRow) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
