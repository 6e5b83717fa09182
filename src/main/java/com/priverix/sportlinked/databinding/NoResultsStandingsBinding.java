/*
 * Wraps the no_results_standings layout, which holds a noResultsContainer and a
 * resultsFilteredContainer with its resultsFilteredMessage TextView. inflate builds the views and
 * hands the root to bind. bind finds the three children in a fixed order and stops at the first
 * absent one, so the binding exists only when all three are present.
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

public final class NoResultsStandingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final LinearLayout resultsFilteredContainer;

  @NonNull
  public final TextView resultsFilteredMessage;

  public NoResultsStandingsBinding(@NonNull LinearLayout rootView,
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
  public static NoResultsStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of parent, while parent still
    // determines the layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.no_results_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break id holds the id that was not
    // found; the return inside the block is the only successful exit.
    missingId: {
      id = R.id.no_results_container;
      // findChildViewById looks only among rootView's children, so the root itself does not
      // satisfy these ids.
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

      return new NoResultsStandingsBinding((LinearLayout) rootView, noResultsContainer,
          resultsFilteredContainer, resultsFilteredMessage);
    }
    // For example, if noResultsContainer is present but resultsFilteredContainer is absent, id is
    // R.id.results_filtered_container, the message lookup never runs, and the exception carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
