/*
 * Binds the no_results_connection_error layout: the try-again ButtonComponent and the LinearLayout
 * root, the latter stored as both rootView and rootNoResultsConnectionError. bind looks up the
 * button under the root and throws a NullPointerException naming button_try_again when it is
 * absent; the inflate overloads inflate detached, attach to parent on request and delegate to
 * bind.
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

public final class NoResultsConnectionErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonTryAgain;

  @NonNull
  public final LinearLayout rootNoResultsConnectionError;

  public NoResultsConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonTryAgain,
      @NonNull LinearLayout rootNoResultsConnectionError) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.rootNoResultsConnectionError = rootNoResultsConnectionError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so no cast appears here; a view of another type under this
      // id would fail with ClassCastException at this assignment.
      ButtonComponent buttonTryAgain = ViewBindings.findChildViewById(rootView, R.id.button_try_again);
      if (buttonTryAgain == null) {
        id = R.id.button_try_again;
        break missingId;
      }
      LinearLayout rootNoResultsConnectionError = (LinearLayout) rootView;
      return new NoResultsConnectionErrorBinding((LinearLayout) rootView, buttonTryAgain,
          rootNoResultsConnectionError);
    }
    // Reached only through break missingId, so id is the button's id, and the thrown message
    // appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
