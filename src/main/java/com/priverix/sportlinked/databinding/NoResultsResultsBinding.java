/*
 * Wraps the no_results_results layout, which holds a noResultsContainer and a
 * resultsFilteredContainer with a resultsFilteredMessage TextView. inflate creates the view tree,
 * optionally attaches it, and passes it to bind. bind looks up the three children in a fixed order
 * and throws on the first one it cannot find, so a layout missing any of them cannot be bound.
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

public final class NoResultsResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final LinearLayout resultsFilteredContainer;

  @NonNull
  public final TextView resultsFilteredMessage;

  public NoResultsResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noResultsContainer,
      @NonNull LinearLayout resultsFilteredContainer, @NonNull TextView resultsFilteredMessage) {
    this.rootView = rootView;
    this.noResultsContainer = noResultsContainer;
    this.resultsFilteredContainer = resultsFilteredContainer;
    this.resultsFilteredMessage = resultsFilteredMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout view itself; parent is used for layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_results_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and any break leaves the block with id naming the view that
    // was missing; a successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.no_results_container;
      // findChildViewById searches the root's children, so the root itself never counts as a match
      // for these ids.
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.results_filtered_container;
      LinearLayout resultsFilteredContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsFilteredContainer == null) {
        break missingId;
      }

      id = R.id.results_filtered_message;
      TextView resultsFilteredMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultsFilteredMessage == null) {
        break missingId;
      }

      return new NoResultsResultsBinding((LinearLayout) rootView, noResultsContainer,
          resultsFilteredContainer, resultsFilteredMessage);
    }
    // The id is turned into its resource name for the message. For example, if both containers are
    // found but the message view is not, id still holds R.id.results_filtered_message and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
