/*
 * Holds typed references to the views of the actions_assign_goal layout: a LinearLayout root and
 * an EditText found by id. Either inflate overload builds the view tree and hands it to bind,
 * which looks up the required child and throws if it is absent, so a returned binding never holds
 * a null field.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsAssignGoalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout goalsContainer;

  @NonNull
  public final EditText goalsEdit;

  public ActionsAssignGoalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goalsContainer, @NonNull EditText goalsEdit) {
    this.rootView = rootView;
    this.goalsContainer = goalsContainer;
    this.goalsEdit = goalsEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsAssignGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsAssignGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root instead of the
    // parent; when attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.actions_assign_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsAssignGoalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      LinearLayout goalsContainer = (LinearLayout) rootView;

      id = R.id.goals_edit;
      EditText goalsEdit = ViewBindings.findChildViewById(rootView, id);
      if (goalsEdit == null) {
        break missingId;
      }

      return new ActionsAssignGoalBinding((LinearLayout) rootView, goalsContainer, goalsEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
