/*
 * Binds the include_results_filtered layout, exposing its root LinearLayout, an inner LinearLayout
 * container and a message TextView as final fields. inflate creates the view tree from the layout
 * resource and delegates to bind. bind looks up the two children by ID and fails with a
 * NullPointerException naming the first one it cannot find.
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

public final class IncludeResultsFilteredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout resultsFilteredContainer;

  @NonNull
  public final TextView resultsFilteredMessage;

  public IncludeResultsFilteredBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resultsFilteredContainer, @NonNull TextView resultsFilteredMessage) {
    this.rootView = rootView;
    this.resultsFilteredContainer = resultsFilteredContainer;
    this.resultsFilteredMessage = resultsFilteredMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResultsFilteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultsFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root that bind
    // expects. Attaching to parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.include_results_filtered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResultsFilteredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root itself is cast rather than looked up, so bind expects the view passed in to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new IncludeResultsFilteredBinding((LinearLayout) rootView, resultsFilteredContainer,
          resultsFilteredMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
