/*
 * Binds the question_select layout, exposing its header TextView and an options LinearLayout
 * alongside the LinearLayout root. bind resolves header, then options, and builds the binding only
 * if both exist; inflate creates the tree first and may add it to a parent.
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

public final class QuestionSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout options;

  public QuestionSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.header = header;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_select, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; with
    // false, the root comes back detached even when parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.options;
      // options is typed as a LinearLayout, so the view under that id must be one; a different
      // type fails with a ClassCastException instead of the missing-view error.
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      return new QuestionSelectBinding((LinearLayout) rootView, header, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
