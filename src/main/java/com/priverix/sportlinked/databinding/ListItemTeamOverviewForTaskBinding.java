/*
 * Exposes the views of a team overview row: date and day texts, a title and subtitle, a caret
 * image, and nested bindings for an included person icon and warning icon. Both inflate overloads
 * inflate the layout and call bind. bind resolves the children in a fixed order, building each
 * nested binding right after its included view is found. The root here is a ConstraintLayout
 * rather than a LinearLayout, so both the rootView field and getRoot use that type.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemTeamOverviewForTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerDate;

  @NonNull
  public final LinearLayout containerRow;

  @NonNull
  public final ImageView imageCaret;

  /**
   * Nested binding built by bind from the view under include_person_icon_view.
   */
  @NonNull
  public final IncludePersonIconBinding includePersonIconView;

  /**
   * Nested binding built by bind from the view under include_warning_icon_view.
   */
  @NonNull
  public final IncludeWarningIconBinding includeWarningIconView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ListItemTeamOverviewForTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDate, @NonNull LinearLayout containerRow,
      @NonNull ImageView imageCaret, @NonNull IncludePersonIconBinding includePersonIconView,
      @NonNull IncludeWarningIconBinding includeWarningIconView, @NonNull TextView textDate,
      @NonNull TextView textDay, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerDate = containerDate;
    this.containerRow = containerRow;
    this.imageCaret = imageCaret;
    this.includePersonIconView = includePersonIconView;
    this.includeWarningIconView = includeWarningIconView;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamOverviewForTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamOverviewForTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, while a non-null parent still
    // shapes its layout params. Attaching happens only through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_team_overview_for_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamOverviewForTaskBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id receives the ID about to be searched. A null result breaks out with
    // that ID still set, and the exception after the block names it. Because lookups stop at the
    // first null, a layout missing both text_day and text_title reports only text_day.
    missingId: {
      id = R.id.container_date;
      ConstraintLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.container_row;
      LinearLayout containerRow = ViewBindings.findChildViewById(rootView, id);
      if (containerRow == null) {
        break missingId;
      }

      id = R.id.image_caret;
      ImageView imageCaret = ViewBindings.findChildViewById(rootView, id);
      if (imageCaret == null) {
        break missingId;
      }

      id = R.id.include_person_icon_view;
      // The included layout is found as a plain View and, once known to be non-null, wrapped by
      // IncludePersonIconBinding.bind.
      View includePersonIconView = ViewBindings.findChildViewById(rootView, id);
      if (includePersonIconView == null) {
        break missingId;
      }
      IncludePersonIconBinding binding_includePersonIconView = IncludePersonIconBinding.bind(includePersonIconView);

      id = R.id.include_warning_icon_view;
      // Handled the same way as the person icon: looked up as a View, null-checked, then passed to
      // IncludeWarningIconBinding.bind.
      View includeWarningIconView = ViewBindings.findChildViewById(rootView, id);
      if (includeWarningIconView == null) {
        break missingId;
      }
      IncludeWarningIconBinding binding_includeWarningIconView = IncludeWarningIconBinding.bind(includeWarningIconView);

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ListItemTeamOverviewForTaskBinding((ConstraintLayout) rootView, containerDate,
          containerRow, imageCaret, binding_includePersonIconView, binding_includeWarningIconView,
          textDate, textDay, textSubtitle, textTitle);
    }
    // Reached only through a break. getResourceName converts the stored ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
