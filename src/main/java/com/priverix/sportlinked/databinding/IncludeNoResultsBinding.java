/*
 * Binds the no-results layout, a LinearLayout root that holds a loading text and a no-results
 * text. bind looks both up by id and throws naming the first missing one, while the container
 * field is the root itself.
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

public final class IncludeNoResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final LinearLayout noResultsContainer;

  public IncludeNoResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView loading,
      @NonNull TextView noResults, @NonNull LinearLayout noResultsContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.noResults = noResults;
    this.noResultsContainer = noResultsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root stays the layout itself, and addView attaches it afterwards when
    // asked.
    View root = inflater.inflate(R.layout.include_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // loading is checked before no_results, so if both are absent the message names loading.
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // No lookup is done for the container: it is the root cast to LinearLayout, so
      // noResultsContainer and rootView are the same view.
      LinearLayout noResultsContainer = (LinearLayout) rootView;

      return new IncludeNoResultsBinding((LinearLayout) rootView, loading, noResults,
          noResultsContainer);
    }
    // id is the one whose lookup returned null, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
