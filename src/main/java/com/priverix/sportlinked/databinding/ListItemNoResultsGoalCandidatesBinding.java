/*
 * Binds the list_item_no_results_goal_candidates layout: a LinearLayout root with one required
 * TextView, no_results. The inflate overloads build the tree and pass the root to bind. bind finds
 * that TextView under the root and wraps both views in a new instance, or throws a
 * NullPointerException naming no_results when the TextView is absent.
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

public final class ListItemNoResultsGoalCandidatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noResults;

  public ListItemNoResultsGoalCandidatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResults) {
    this.rootView = rootView;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNoResultsGoalCandidatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNoResultsGoalCandidatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, the parent gains the
    // root through addView and must therefore be non-null.
    View root = inflater.inflate(R.layout.list_item_no_results_goal_candidates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNoResultsGoalCandidatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ListItemNoResultsGoalCandidatesBinding((LinearLayout) rootView, noResults);
    }
    // getResourceName converts the integer id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
