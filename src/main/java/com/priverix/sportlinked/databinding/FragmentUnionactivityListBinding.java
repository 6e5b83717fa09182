/*
 * Wraps the union activity list layout: a LinearLayout root with a save Button, the LinearLayout
 * that contains it and a SwipeRefreshLayout. Both inflate overloads hand the inflated root to
 * bind, which resolves save, save_container and swipeContainer in that order. An absent child ends
 * bind with an exception naming it, so an instance returned by bind never holds a null field.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentUnionactivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  public FragmentUnionactivityListBinding(@NonNull LinearLayout rootView, @NonNull Button save,
      @NonNull LinearLayout saveContainer, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.save = save;
    this.saveContainer = saveContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionactivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionactivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent, not the inflater, controls attachment. parent only lends layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unionactivity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionactivityListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.save;
      // save and save_container are separate ids: the Button and its LinearLayout container are
      // both required, and the container is checked second.
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_container;
      LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentUnionactivityListBinding((LinearLayout) rootView, save, saveContainer,
          swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
