/*
 * Binds layout fragment_search_match, exposing its LinearLayout root, the matchid EditText and the
 * search Button as final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up both children by id in order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentSearchMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText matchid;

  @NonNull
  public final Button search;

  public FragmentSearchMatchBinding(@NonNull LinearLayout rootView, @NonNull EditText matchid,
      @NonNull Button search) {
    this.rootView = rootView;
    this.matchid = matchid;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's own root reaches bind. parent only supplies
    // layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.matchid;
      EditText matchid = ViewBindings.findChildViewById(rootView, id);
      if (matchid == null) {
        break missingId;
      }

      id = R.id.search;
      // R.id.search is bound as a Button here but as an ImageView in FragmentSearchBaseBinding.
      // Each binding casts to its own declared type, so a view of another class throws
      // ClassCastException rather than the missing-view error.
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentSearchMatchBinding((LinearLayout) rootView, matchid, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
