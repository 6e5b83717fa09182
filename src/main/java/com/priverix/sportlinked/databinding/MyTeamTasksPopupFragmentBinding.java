/*
 * Binds the my_team_tasks_popup_fragment layout: a confirm button, a nested fragment-list binding
 * and the LinearLayout root. inflate always inflates without attaching, adds the root to parent
 * only on request, then delegates to bind. bind checks the views in a fixed order and throws a
 * NullPointerException naming the first missing id, so a layout change that drops or renames one
 * of these ids fails at runtime, not at build time.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class MyTeamTasksPopupFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonConfirmChoice;

  @NonNull
  public final FragmentListBinding includeFragmentList;

  @NonNull
  public final LinearLayout rootMyTeamPopupFragment;

  public MyTeamTasksPopupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonConfirmChoice,
      @NonNull FragmentListBinding includeFragmentList,
      @NonNull LinearLayout rootMyTeamPopupFragment) {
    this.rootView = rootView;
    this.buttonConfirmChoice = buttonConfirmChoice;
    this.includeFragmentList = includeFragmentList;
    this.rootMyTeamPopupFragment = rootMyTeamPopupFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamTasksPopupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamTasksPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_team_tasks_popup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamTasksPopupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block records the missing id and skips the constructor, while
    // the success path returns from inside it. The button is checked before the include, so if
    // both are missing only button_confirm_choice is reported.
    missingId: {
      ButtonComponent buttonConfirmChoice = ViewBindings.findChildViewById(rootView, R.id.button_confirm_choice);
      if (buttonConfirmChoice == null) {
        id = R.id.button_confirm_choice;
        break missingId;
      }
      View includeFragmentList = ViewBindings.findChildViewById(rootView, R.id.include_fragment_list);
      if (includeFragmentList == null) {
        id = R.id.include_fragment_list;
        break missingId;
      }
      // The include's root view is handed to FragmentListBinding.bind, so its children are reached
      // through includeFragmentList rather than looked up here.
      FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);
      LinearLayout rootMyTeamPopupFragment = (LinearLayout) rootView;
      return new MyTeamTasksPopupFragmentBinding((LinearLayout) rootView, buttonConfirmChoice,
          binding_includeFragmentList, rootMyTeamPopupFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
