/*
 * Wraps the include_evaluate_officials_button layout, a LinearLayout root holding a Button with id
 * evaluate_officials_button. inflate creates the layout and passes it to bind. bind finds the
 * button and throws NullPointerException naming the id if it is absent; otherwise it returns the
 * holder. rootView and evaluateOfficialsButtonContainer are the same LinearLayout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeEvaluateOfficialsButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button evaluateOfficialsButton;

  @NonNull
  public final LinearLayout evaluateOfficialsButtonContainer;

  public IncludeEvaluateOfficialsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button evaluateOfficialsButton,
      @NonNull LinearLayout evaluateOfficialsButtonContainer) {
    this.rootView = rootView;
    this.evaluateOfficialsButton = evaluateOfficialsButton;
    this.evaluateOfficialsButtonContainer = evaluateOfficialsButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEvaluateOfficialsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEvaluateOfficialsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, whatever the caller passes; attaching is left to
    // the addView below. When attachToParent is false, the returned root has no parent and the
    // caller must add it.
    View root = inflater.inflate(R.layout.include_evaluate_officials_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEvaluateOfficialsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.evaluate_officials_button;
      // findChildViewById searches under the root for the id. The variable's type is Button, so a
      // view with this id but of a different class fails with ClassCastException at this
      // assignment.
      Button evaluateOfficialsButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateOfficialsButton == null) {
        break missingId;
      }

      LinearLayout evaluateOfficialsButtonContainer = (LinearLayout) rootView;

      return new IncludeEvaluateOfficialsButtonBinding((LinearLayout) rootView,
          evaluateOfficialsButton, evaluateOfficialsButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
