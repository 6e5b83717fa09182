/*
 * Wraps the no_results_server_error layout, exposing a ButtonComponent for retrying and the root
 * LinearLayout under two fields. inflate produces the view tree and passes it to bind. bind
 * requires the button child and reuses the root as rootNoResultsServerError. A missing button ends
 * in a NullPointerException naming its id.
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

public final class NoResultsServerErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonComponent buttonTryAgain;

  @NonNull
  public final LinearLayout rootNoResultsServerError;

  public NoResultsServerErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponent buttonTryAgain,
      @NonNull LinearLayout rootNoResultsServerError) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.rootNoResultsServerError = rootNoResultsServerError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout and not parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.no_results_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break only when the button is missing; otherwise the return inside it
    // skips the throw below.
    missingId: {
      id = R.id.button_try_again;
      // The lookup is typed as ButtonComponent, so the child with this id must be that component
      // or the assignment throws ClassCastException.
      ButtonComponent buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      // No lookup is done here because this field is the root itself, so id stays
      // R.id.button_try_again and no missing-view error can come from this step.
      LinearLayout rootNoResultsServerError = (LinearLayout) rootView;

      return new NoResultsServerErrorBinding((LinearLayout) rootView, buttonTryAgain,
          rootNoResultsServerError);
    }
    // Only one lookup can fail, so this message always names R.id.button_try_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
