/*
 * Binds the table_row_team_statistics layout: a TableRow holding a CircleImageView image, first
 * name, last name and function TextViews, and five TextViews custom_column_0 to custom_column_4.
 * inflate creates the row and optionally attaches it before handing it to bind. bind resolves
 * every child by id, stopping at the first one that is absent with a NullPointerException that
 * carries its resource name. The finished binding only exposes these final references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class TableRowTeamStatisticsBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  /**
   * The five custom column views are separate fields, not an array, so code filling them by index
   * has to map each index to its field by hand.
   */
  @NonNull
  public final TextView customColumn0;

  @NonNull
  public final TextView customColumn1;

  @NonNull
  public final TextView customColumn2;

  @NonNull
  public final TextView customColumn3;

  @NonNull
  public final TextView customColumn4;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView function;

  /**
   * Typed as the app's CircleImageView. The generic lookup result is cast to that type on
   * assignment, so a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView lastName;

  /**
   * Only stores references; it checks neither that the views are non-null nor that they share the
   * root.
   */
  public TableRowTeamStatisticsBinding(@NonNull TableRow rootView,
      @NonNull TextView customColumn0, @NonNull TextView customColumn1,
      @NonNull TextView customColumn2, @NonNull TextView customColumn3,
      @NonNull TextView customColumn4, @NonNull TextView firstName, @NonNull TextView function,
      @NonNull CircleImageView image, @NonNull TextView lastName) {
    this.rootView = rootView;
    this.customColumn0 = customColumn0;
    this.customColumn1 = customColumn1;
    this.customColumn2 = customColumn2;
    this.customColumn3 = customColumn3;
    this.customColumn4 = customColumn4;
    this.firstName = firstName;
    this.function = function;
    this.image = image;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRowTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRowTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the row. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.table_row_team_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRowTeamStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The custom columns are checked in index order from 0 to 4, before first_name, function,
      // image and last_name. For example, if only custom_column_3 and last_name are absent, the
      // message names custom_column_3.
      id = R.id.custom_column_0;
      TextView customColumn0 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn0 == null) {
        break missingId;
      }

      id = R.id.custom_column_1;
      TextView customColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn1 == null) {
        break missingId;
      }

      id = R.id.custom_column_2;
      TextView customColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn2 == null) {
        break missingId;
      }

      id = R.id.custom_column_3;
      TextView customColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn3 == null) {
        break missingId;
      }

      id = R.id.custom_column_4;
      TextView customColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn4 == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.function;
      TextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // A root that is not a TableRow fails this cast with ClassCastException after every child
      // was found.
      return new TableRowTeamStatisticsBinding((TableRow) rootView, customColumn0, customColumn1,
          customColumn2, customColumn3, customColumn4, firstName, function, image, lastName);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
