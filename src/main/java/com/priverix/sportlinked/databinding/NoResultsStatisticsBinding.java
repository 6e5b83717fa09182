/*
 * Wraps the no_results_statistics layout, exposing title and message TextViews and the root
 * LinearLayout, which also serves as noResultsContainer. inflate builds the view tree and calls
 * bind. bind requires message and then title, and throws a NullPointerException naming whichever
 * one is missing first.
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

public final class NoResultsStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final TextView title;

  public NoResultsStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout noResultsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.noResultsContainer = noResultsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root stays the layout view; parent only supplies layout params and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.no_results_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through break always means a child lookup returned null, and id then holds
    // that child's id.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The container is taken from the root by a cast, not by a search, and id is not updated
      // here, so a wrong root type throws ClassCastException rather than the missing-view error.
      LinearLayout noResultsContainer = (LinearLayout) rootView;

      // title is searched only after message is found, so if both are absent the exception names
      // R.id.message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NoResultsStatisticsBinding((LinearLayout) rootView, message, noResultsContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
