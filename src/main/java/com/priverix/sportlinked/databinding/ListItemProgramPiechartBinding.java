/*
 * Binds the views of the list_item_program_piechart layout, whose root is a LinearLayout, into
 * final typed fields. inflate builds the layout and passes its root to bind. bind resolves eleven
 * children by ID in a fixed order and fails on the first one that is absent, naming it in a
 * NullPointerException. Unlike the larger program item, it holds no nested bindings.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class ListItemProgramPiechartBinding implements ViewBinding {
  /**
   * Also the value getRoot returns; bind fills it by casting the view passed to it, so it is that
   * same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final LinearLayout functionContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconContainer;

  /**
   * Declared as a TableLayout here, while the simple variant's field of the same name is a
   * LinearLayout; a view of another type under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final TableLayout listProgramItem;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final EllipsizingTextView location;

  @NonNull
  public final ImageView piechart;

  @NonNull
  public final LinearLayout piechartContainer;

  @NonNull
  public final EllipsizingTextView text;

  @NonNull
  public final TextView time;

  public ListItemProgramPiechartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView function, @NonNull LinearLayout functionContainer,
      @NonNull ImageView icon, @NonNull LinearLayout iconContainer,
      @NonNull TableLayout listProgramItem, @NonNull ProgressBar loading,
      @NonNull EllipsizingTextView location, @NonNull ImageView piechart,
      @NonNull LinearLayout piechartContainer, @NonNull EllipsizingTextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.function = function;
    this.functionContainer = functionContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.listProgramItem = listProgramItem;
    this.loading = loading;
    this.location = location;
    this.piechart = piechart;
    this.piechartContainer = piechartContainer;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater never attaches; attaching, if requested, is
    // done with addView below.
    View root = inflater.inflate(R.layout.list_item_program_piechart, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the final return to succeed.
   */
  @NonNull
  public static ListItemProgramPiechartBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of the block with id still set to the ID just searched. For
    // example, if icon resolves but icon_container does not, the exception names icon_container.
    missingId: {
      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_container;
      LinearLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.list_program_item;
      TableLayout listProgramItem = ViewBindings.findChildViewById(rootView, id);
      if (listProgramItem == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location;
      EllipsizingTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.piechart;
      ImageView piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.piechart_container;
      LinearLayout piechartContainer = ViewBindings.findChildViewById(rootView, id);
      if (piechartContainer == null) {
        break missingId;
      }

      id = R.id.text;
      EllipsizingTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ListItemProgramPiechartBinding((LinearLayout) rootView, function, functionContainer,
          icon, iconContainer, listProgramItem, loading, location, piechart, piechartContainer,
          text, time);
    }
    // Converts the numeric ID to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
