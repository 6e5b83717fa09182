/*
 * Binds the fragment_team_overview_for_task layout, whose ConstraintLayout root holds a
 * ButtonComponent, a SwipeRefreshLayout and an included list layout. The included part is wrapped
 * in its own FragmentListBinding rather than kept as a plain view, so callers reach its children
 * through includeFragmentList. inflate creates the root and hands it to bind. bind resolves the
 * three children in order and throws, naming the id, at the first one it cannot find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class FragmentTeamOverviewForTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent buttonTaskSettings;

  /**
   * Binding of the included list layout, built from the include's root view during bind.
   */
  @NonNull
  public final FragmentListBinding includeFragmentList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentTeamOverviewForTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent buttonTaskSettings, @NonNull FragmentListBinding includeFragmentList,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.buttonTaskSettings = buttonTaskSettings;
    this.includeFragmentList = includeFragmentList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamOverviewForTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamOverviewForTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. Attaching happens
    // separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_team_overview_for_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamOverviewForTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_task_settings;
      ButtonComponent buttonTaskSettings = (ButtonComponent) ViewBindings.findChildViewById(rootView, id);
      if (buttonTaskSettings == null) {
        break missingId;
      }

      // The include is first found as a plain View by its id. Only when it is present is it handed
      // to FragmentListBinding.bind.
      id = R.id.include_fragment_list;
      View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentList == null) {
        break missingId;
      }
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a ConstraintLayout.
      return new FragmentTeamOverviewForTaskBinding((ConstraintLayout) rootView, buttonTaskSettings,
          binding_includeFragmentList, swipeContainer);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
