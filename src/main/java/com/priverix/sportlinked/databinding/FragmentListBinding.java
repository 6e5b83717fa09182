/*
 * Binds the fragment_list layout, a LinearLayout root holding a RecyclerView with id list. bind
 * treats the root as the layout container and looks up only that one child, throwing a
 * NullPointerException naming list if it is absent. The inflate methods create the layout and pass
 * its root to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentListBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView list;

  public FragmentListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutList,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.layoutList = layoutList;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as layoutList, so layoutList and rootView always refer to the same
      // object. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutList = (LinearLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentListBinding((LinearLayout) rootView, layoutList, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
