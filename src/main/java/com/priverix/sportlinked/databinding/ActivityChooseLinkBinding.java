/*
 * Binds the activity_choose_link layout: a LinearLayout root holding an info LinearLayout, a
 * RecyclerView under R.id.list and a Toolbar. inflate hands off to bind, which finds the three
 * children in order. If one is not found, bind throws a NullPointerException naming the first
 * missing view.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActivityChooseLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the androidx AppCompat Toolbar, not the framework one, so the view in the layout must
   * be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  public ActivityChooseLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout info,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.info = info;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_link, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLinkBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      // bind only finds the RecyclerView and sets no adapter or layout manager on it.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChooseLinkBinding((LinearLayout) rootView, info, list, toolbar);
    }
    // Example: if info and list are found but toolbar is missing, id equals R.id.toolbar when the
    // labeled block breaks, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
