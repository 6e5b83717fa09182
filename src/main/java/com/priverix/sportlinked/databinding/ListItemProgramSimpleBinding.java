/*
 * Binds the seven child views of the list_item_program_simple layout to final typed fields under a
 * LinearLayout root. inflate creates the layout and calls bind. bind looks each child up by ID in
 * field order and stops at the first absent one, throwing a NullPointerException that names its
 * resource. Compared with the piechart variant, it has no loading, location or piechart views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class ListItemProgramSimpleBinding implements ViewBinding {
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
   * Here the item body is a LinearLayout, whereas the other two layouts bind a TableLayout under
   * the same ID.
   */
  @NonNull
  public final LinearLayout listProgramItem;

  @NonNull
  public final EllipsizingTextView text;

  @NonNull
  public final TextView time;

  public ListItemProgramSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView function, @NonNull LinearLayout functionContainer,
      @NonNull ImageView icon, @NonNull LinearLayout iconContainer,
      @NonNull LinearLayout listProgramItem, @NonNull EllipsizingTextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.function = function;
    this.functionContainer = functionContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.listProgramItem = listProgramItem;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the root is attached below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.list_item_program_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the final return; a child of the wrong type
   * under any ID throws ClassCastException.
   */
  @NonNull
  public static ListItemProgramSimpleBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // function and function_container resolve but icon does not, the message names R.id.icon.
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
      LinearLayout listProgramItem = ViewBindings.findChildViewById(rootView, id);
      if (listProgramItem == null) {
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

      // Constructed only when all seven lookups succeeded, so none of the fields is null.
      return new ListItemProgramSimpleBinding((LinearLayout) rootView, function, functionContainer,
          icon, iconContainer, listProgramItem, text, time);
    }
    // The full resource name makes the message identify which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
