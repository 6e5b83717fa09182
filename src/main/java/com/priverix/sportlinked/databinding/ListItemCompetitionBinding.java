/*
 * Wraps one competition table row. Besides plain views, the row holds five included column layouts
 * and one included number badge, and each of these is wrapped in its own binding type. inflate
 * builds the row and passes it to bind. For each include, bind first finds the include's root view
 * by id and then hands that view to the nested type's bind. This gives two ways to fail: a missing
 * include id is reported here, while problems inside an include come from the nested bind call.
 * The finished object gives callers typed access to both levels.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemCompetitionBinding implements ViewBinding {
  @NonNull
  public final TableRow rootView;

  /**
   * One of five columns that share the same included layout type. They differ only by id, so code
   * that loops over them has to map index 0 to 4 onto these fields itself.
   */
  @NonNull
  public final IncludeEventTextVerticalBinding customColumn0;

  @NonNull
  public final IncludeEventTextVerticalBinding customColumn1;

  @NonNull
  public final IncludeEventTextVerticalBinding customColumn2;

  @NonNull
  public final IncludeEventTextVerticalBinding customColumn3;

  @NonNull
  public final IncludeEventTextVerticalBinding customColumn4;

  /**
   * A nested binding rather than a view; its root view is reached through this object, not stored
   * directly here.
   */
  @NonNull
  public final IncludeCircleNumberBinding includeNumber;

  @NonNull
  public final LinearLayout layoutEvents;

  @NonNull
  public final TextView pool;

  /**
   * All nine references are stored as given. The nested bindings must already be built, which bind
   * does before it calls this constructor.
   */
  public ListItemCompetitionBinding(@NonNull TableRow rootView,
      @NonNull IncludeEventTextVerticalBinding customColumn0,
      @NonNull IncludeEventTextVerticalBinding customColumn1,
      @NonNull IncludeEventTextVerticalBinding customColumn2,
      @NonNull IncludeEventTextVerticalBinding customColumn3,
      @NonNull IncludeEventTextVerticalBinding customColumn4,
      @NonNull IncludeCircleNumberBinding includeNumber, @NonNull LinearLayout layoutEvents,
      @NonNull TextView pool) {
    this.rootView = rootView;
    this.customColumn0 = customColumn0;
    this.customColumn1 = customColumn1;
    this.customColumn2 = customColumn2;
    this.customColumn3 = customColumn3;
    this.customColumn4 = customColumn4;
    this.includeNumber = includeNumber;
    this.layoutEvents = layoutEvents;
    this.pool = pool;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.list_item_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompetitionBinding bind(@NonNull View rootView) {
    // Set before every lookup, including each include's root, so a missing custom_column_3
    // produces a message ending in id/custom_column_3.
    int id;
    missingId: {
      id = R.id.custom_column_0;
      // Looked up as a plain View, because only the nested binding knows the concrete type of the
      // included root.
      View customColumn0 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn0 == null) {
        break missingId;
      }
      // Anything this nested call throws is not caught here and passes straight to the caller.
      // Such an error does not go through the missing-id path below.
      IncludeEventTextVerticalBinding binding_customColumn0 = IncludeEventTextVerticalBinding.bind(customColumn0);

      id = R.id.custom_column_1;
      View customColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn1 == null) {
        break missingId;
      }
      // Binding happens right after each lookup, so a failure inside column 1 stops the process
      // before columns 2 to 4 are searched.
      IncludeEventTextVerticalBinding binding_customColumn1 = IncludeEventTextVerticalBinding.bind(customColumn1);

      id = R.id.custom_column_2;
      View customColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn2 == null) {
        break missingId;
      }
      // Same two-step pattern as the other columns: find the root, then delegate binding.
      IncludeEventTextVerticalBinding binding_customColumn2 = IncludeEventTextVerticalBinding.bind(customColumn2);

      id = R.id.custom_column_3;
      View customColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn3 == null) {
        break missingId;
      }
      IncludeEventTextVerticalBinding binding_customColumn3 = IncludeEventTextVerticalBinding.bind(customColumn3);

      id = R.id.custom_column_4;
      View customColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (customColumn4 == null) {
        break missingId;
      }
      // Last of the five columns; all of them must be present, because each one leads to the
      // missing-id path when absent.
      IncludeEventTextVerticalBinding binding_customColumn4 = IncludeEventTextVerticalBinding.bind(customColumn4);

      id = R.id.include_number;
      View includeNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeNumber == null) {
        break missingId;
      }
      // A different nested type from the columns, bound with the same find-then-delegate steps.
      IncludeCircleNumberBinding binding_includeNumber = IncludeCircleNumberBinding.bind(includeNumber);

      id = R.id.layout_events;
      // Plain child views come after all the includes, so an include error is reported before a
      // missing layout_events or pool.
      LinearLayout layoutEvents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvents == null) {
        break missingId;
      }

      id = R.id.pool;
      // Final lookup; if it fails, id still holds pool when the exception is built.
      TextView pool = ViewBindings.findChildViewById(rootView, id);
      if (pool == null) {
        break missingId;
      }

      // The root must be a TableRow; this cast runs only after every lookup and nested bind has
      // succeeded.
      return new ListItemCompetitionBinding((TableRow) rootView, binding_customColumn0,
          binding_customColumn1, binding_customColumn2, binding_customColumn3, binding_customColumn4,
          binding_includeNumber, layoutEvents, pool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
