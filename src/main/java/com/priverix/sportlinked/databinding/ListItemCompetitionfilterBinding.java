/*
 * Holds typed references to the competition filter row: a spinner, a button and a switch under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind, which looks up the
 * three children by ID in order and throws naming the first one absent; the constructor only
 * stores them.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemCompetitionfilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner competitions;

  @NonNull
  public final Button poolButton;

  @NonNull
  public final SwitchCompat toggle;

  public ListItemCompetitionfilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner competitions, @NonNull Button poolButton,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.competitions = competitions;
    this.poolButton = poolButton;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompetitionfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompetitionfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater; attaching
    // happens only through addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_competitionfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompetitionfilterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after this block, and id still holds that
    // lookup's ID; e.g. a missing toggle reports R.id.toggle even though the spinner and button
    // were found.
    missingId: {
      id = R.id.competitions;
      AppCompatSpinner competitions = ViewBindings.findChildViewById(rootView, id);
      if (competitions == null) {
        break missingId;
      }

      id = R.id.pool_button;
      Button poolButton = ViewBindings.findChildViewById(rootView, id);
      if (poolButton == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a root of another type fails with
      // ClassCastException.
      return new ListItemCompetitionfilterBinding((LinearLayout) rootView, competitions, poolButton,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
