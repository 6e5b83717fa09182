/*
 * Binds the wizard_header_tab_item layout: a circular image between two dotted-line image views,
 * under a ConstraintLayout root. inflate creates the item detached unless asked to attach it, then
 * hands the new root to bind. bind checks the three child IDs in order and throws on the first
 * missing one before casting the root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class WizardHeaderTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageViewNoBorder tabImageView;

  @NonNull
  public final AppCompatImageView tabViewDottedLineEnd;

  @NonNull
  public final AppCompatImageView tabViewDottedLineStart;

  public WizardHeaderTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageViewNoBorder tabImageView,
      @NonNull AppCompatImageView tabViewDottedLineEnd,
      @NonNull AppCompatImageView tabViewDottedLineStart) {
    this.rootView = rootView;
    this.tabImageView = tabImageView;
    this.tabViewDottedLineEnd = tabViewDottedLineEnd;
    this.tabViewDottedLineStart = tabViewDottedLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so bind
    // receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.wizard_header_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardHeaderTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabImageView;
      // The declared type is applied to whatever view has this ID, so a different image view class
      // here would fail with a ClassCastException rather than the missing-view message.
      CircleImageViewNoBorder tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tabViewDottedLineEnd;
      AppCompatImageView tabViewDottedLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (tabViewDottedLineEnd == null) {
        break missingId;
      }

      id = R.id.tabViewDottedLineStart;
      AppCompatImageView tabViewDottedLineStart = ViewBindings.findChildViewById(rootView, id);
      if (tabViewDottedLineStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails at this cast after all
      // three lookups have passed.
      return new WizardHeaderTabItemBinding((ConstraintLayout) rootView, tabImageView,
          tabViewDottedLineEnd, tabViewDottedLineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
