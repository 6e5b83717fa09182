/*
 * Wraps the vote-list header layout: the information block, the team-name text and the warning
 * block become typed fields. inflate builds the tree and delegates to bind. bind looks up the
 * three children in a fixed order and stops at the first one it can't find. Callers who already
 * have the inflated header can call bind directly.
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

public final class ListHeaderManOfTheMatchVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final LinearLayout warning;

  /**
   * Keeps the given references unchecked; it does not confirm they belong to the same tree.
   */
  public ListHeaderManOfTheMatchVoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout info, @NonNull TextView teamName, @NonNull LinearLayout warning) {
    this.rootView = rootView;
    this.info = info;
    this.teamName = teamName;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderManOfTheMatchVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderManOfTheMatchVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params here; the optional
    // addView afterwards is what actually attaches the view.
    View root = inflater.inflate(R.layout.list_header_man_of_the_match_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderManOfTheMatchVoteBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each missing child jumps past the return to the exception below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ListHeaderManOfTheMatchVoteBinding((LinearLayout) rootView, info, teamName,
          warning);
    }
    // getResourceName turns the numeric id into its readable name so the exception names the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
