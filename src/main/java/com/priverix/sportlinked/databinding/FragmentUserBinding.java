/*
 * Holds typed references to the user layout's LinearLayout root, a TabLayout, a separator view and
 * a SwipeRefreshLayout. inflate inflates the layout and delegates to bind, which looks up
 * indicator, separator and swipeContainer in turn. bind throws on the first one it cannot find, so
 * instances from bind have every field set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  /**
   * Bound as a plain View, so any view class may carry the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator,
      @NonNull View separator, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.separator = separator;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.separator;
      // Because separator is typed View, this lookup fails only when the id is absent, never from
      // a type mismatch.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentUserBinding((LinearLayout) rootView, indicator, separator, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the separator yields this message with the separator's
    // resource name, and swipeContainer is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
