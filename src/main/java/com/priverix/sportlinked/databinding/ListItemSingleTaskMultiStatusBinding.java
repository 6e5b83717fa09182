/*
 * Binds a row whose layout consists only of a LinearLayout root with an id, so bind needs no child
 * lookups. The same root is exposed both as rootView and as rootContainerSingleTaskMultiStatus.
 * The inflate overloads load the layout and then bind it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class ListItemSingleTaskMultiStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same reference as rootView: the layout's root carries this id, and bind assigns
   * the root to both fields.
   */
  @NonNull
  public final LinearLayout rootContainerSingleTaskMultiStatus;

  public ListItemSingleTaskMultiStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainerSingleTaskMultiStatus) {
    this.rootView = rootView;
    this.rootContainerSingleTaskMultiStatus = rootContainerSingleTaskMultiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleTaskMultiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleTaskMultiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached manually below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_single_task_multi_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleTaskMultiStatusBinding bind(@NonNull View rootView) {
    // Without any child lookup, nothing else would touch rootView before the cast, so this check
    // makes a null root fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view did not come from this layout's LinearLayout
    // root.
    LinearLayout rootContainerSingleTaskMultiStatus = (LinearLayout) rootView;

    return new ListItemSingleTaskMultiStatusBinding((LinearLayout) rootView,
        rootContainerSingleTaskMultiStatus);
  }
}
