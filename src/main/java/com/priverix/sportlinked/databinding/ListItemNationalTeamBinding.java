/*
 * Binds the views of the list_item_national_team layout to typed fields: a large circular image,
 * text views for function, shirt number, first interland, total interlands and interland goals,
 * and a statistics container. inflate builds the tree and passes it to bind. bind resolves the
 * seven children by id in a fixed order and either constructs the binding or throws naming the
 * first absent id. getRoot returns the LinearLayout root.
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
import com.priverix.sportlinked.util.ui.CircleImageView;

/**
 * All fields are final and set once, so a binding built by bind always refers to one complete view
 * tree.
 */
public final class ListItemNationalTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstInterland;

  @NonNull
  public final CircleImageView imageLarge;

  @NonNull
  public final TextView nationalFunction;

  @NonNull
  public final TextView nationalShirtnumber;

  @NonNull
  public final LinearLayout teamStatistics;

  @NonNull
  public final TextView totalInterlandGoals;

  @NonNull
  public final TextView totalInterlands;

  /**
   * No checks here; a caller building the binding directly must supply the matching views itself.
   */
  public ListItemNationalTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInterland, @NonNull CircleImageView imageLarge,
      @NonNull TextView nationalFunction, @NonNull TextView nationalShirtnumber,
      @NonNull LinearLayout teamStatistics, @NonNull TextView totalInterlandGoals,
      @NonNull TextView totalInterlands) {
    this.rootView = rootView;
    this.firstInterland = firstInterland;
    this.imageLarge = imageLarge;
    this.nationalFunction = nationalFunction;
    this.nationalShirtnumber = nationalShirtnumber;
    this.teamStatistics = teamStatistics;
    this.totalInterlandGoals = totalInterlandGoals;
    this.totalInterlands = totalInterlands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attach.
   */
  @NonNull
  public static ListItemNationalTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflate call, so the layout's own root comes back. The parent still
   * supplies layout params, and the manual addView requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static ListItemNationalTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_national_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when one fails the exception reports exactly that id,
   * and the lookups after it never run.
   */
  @NonNull
  public static ListItemNationalTeamBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.first_interland;
      // findChildViewById searches only the descendants of rootView and yields null when nothing
      // matches.
      TextView firstInterland = ViewBindings.findChildViewById(rootView, id);
      if (firstInterland == null) {
        break missingId;
      }

      id = R.id.image_large;
      CircleImageView imageLarge = ViewBindings.findChildViewById(rootView, id);
      if (imageLarge == null) {
        break missingId;
      }

      id = R.id.national_function;
      TextView nationalFunction = ViewBindings.findChildViewById(rootView, id);
      if (nationalFunction == null) {
        break missingId;
      }

      id = R.id.national_shirtnumber;
      TextView nationalShirtnumber = ViewBindings.findChildViewById(rootView, id);
      if (nationalShirtnumber == null) {
        break missingId;
      }

      id = R.id.team_statistics;
      LinearLayout teamStatistics = ViewBindings.findChildViewById(rootView, id);
      if (teamStatistics == null) {
        break missingId;
      }

      id = R.id.total_interland_goals;
      TextView totalInterlandGoals = ViewBindings.findChildViewById(rootView, id);
      if (totalInterlandGoals == null) {
        break missingId;
      }

      id = R.id.total_interlands;
      TextView totalInterlands = ViewBindings.findChildViewById(rootView, id);
      if (totalInterlands == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found. A root of another type
      // fails here with ClassCastException.
      return new ListItemNationalTeamBinding((LinearLayout) rootView, firstInterland, imageLarge,
          nationalFunction, nationalShirtnumber, teamStatistics, totalInterlandGoals,
          totalInterlands);
    }
    // Resolves the failing id to its resource name, so the message shows a readable name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
