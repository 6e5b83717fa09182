/*
 * Binds the actions_play_authorization layout: a LinearLayout root, a ProgressBar under
 * R.id.loading and an ImageView under R.id.play_authorization_piechart. Both inflate overloads
 * hand off to bind, which looks up the two children and throws an exception naming the first one
 * that is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsPlayAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout playAuthorizationContainer;

  @NonNull
  public final ImageView playAuthorizationPiechart;

  public ActionsPlayAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loading, @NonNull LinearLayout playAuthorizationContainer,
      @NonNull ImageView playAuthorizationPiechart) {
    this.rootView = rootView;
    this.loading = loading;
    this.playAuthorizationContainer = playAuthorizationContainer;
    this.playAuthorizationPiechart = playAuthorizationPiechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsPlayAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsPlayAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actions_play_authorization, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsPlayAuthorizationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No lookup is made for the container: the root view itself is used, so
      // playAuthorizationContainer and rootView refer to the same object.
      LinearLayout playAuthorizationContainer = (LinearLayout) rootView;

      id = R.id.play_authorization_piechart;
      ImageView playAuthorizationPiechart = ViewBindings.findChildViewById(rootView, id);
      if (playAuthorizationPiechart == null) {
        break missingId;
      }

      return new ActionsPlayAuthorizationBinding((LinearLayout) rootView, loading,
          playAuthorizationContainer, playAuthorizationPiechart);
    }
    // Example: if loading is found but the piechart is not, id still holds
    // R.id.play_authorization_piechart at the break, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
