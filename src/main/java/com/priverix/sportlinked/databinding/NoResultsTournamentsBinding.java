/*
 * Inflates or binds the no_results_tournaments layout, finding its future and past TextViews under
 * the root LinearLayout, which also serves as noResultsContainer. bind looks up the ids in order
 * and uses a labeled block to jump to one shared error path as soon as a lookup fails. A holder is
 * therefore returned only when both children were found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class NoResultsTournamentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView future;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final TextView past;

  public NoResultsTournamentsBinding(@NonNull LinearLayout rootView, @NonNull TextView future,
      @NonNull LinearLayout noResultsContainer, @NonNull TextView past) {
    this.rootView = rootView;
    this.future = future;
    this.noResultsContainer = noResultsContainer;
    this.past = past;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsTournamentsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.future;
      TextView future = ViewBindings.findChildViewById(rootView, id);
      if (future == null) {
        break missingId;
      }

      // The root itself is the container. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout noResultsContainer = (LinearLayout) rootView;

      id = R.id.past;
      TextView past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      return new NoResultsTournamentsBinding((LinearLayout) rootView, future, noResultsContainer,
          past);
    }
    // Example: if future is found but past is missing, id still holds R.id.past and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
