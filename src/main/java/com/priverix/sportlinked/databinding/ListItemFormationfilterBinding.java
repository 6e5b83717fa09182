/*
 * Wraps the formation filter row, whose FrameLayout root contains a formations spinner. bind finds
 * the spinner by id and reuses the root itself as rootFormationFilter, so both root fields point
 * at one object. Each inflate call goes through bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemFormationfilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner formations;

  @NonNull
  public final FrameLayout rootFormationFilter;

  public ListItemFormationfilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSpinner formations, @NonNull FrameLayout rootFormationFilter) {
    this.rootView = rootView;
    this.formations = formations;
    this.rootFormationFilter = rootFormationFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormationfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormationfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_formationfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormationfilterBinding bind(@NonNull View rootView) {
    // Only formations is looked up. The root needs no lookup because it is the view passed in.
    int id;
    missingId: {
      id = R.id.formations;
      AppCompatSpinner formations = ViewBindings.findChildViewById(rootView, id);
      if (formations == null) {
        break missingId;
      }

      // rootFormationFilter is the same object as rootView, cast once more. Anything set on the
      // view through either field affects the same view, and no id check is made for it.
      FrameLayout rootFormationFilter = (FrameLayout) rootView;
      return new ListItemFormationfilterBinding((FrameLayout) rootView, formations,
          rootFormationFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
