/*
 * Gives typed access to the views of the match presence list header: a root LinearLayout holding
 * four numbered status groups, each with an icon, a label, a total text, a LinearLayout and a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated view to bind. Both paths end in bind, which looks up every child by id
 * and passes them all to the constructor. The fields are final, so a binding stays tied to the
 * view tree it was built from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * Each public field is the view found under the id of the same name, and all are declared non-null
 * because bind builds no instance when any lookup fails.
 */
public final class IncludeMatchPresenceListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewStatus1;

  @NonNull
  public final ImageView imageViewStatus2;

  @NonNull
  public final ImageView imageViewStatus3;

  @NonNull
  public final ImageView imageViewStatus4;

  @NonNull
  public final TextView labelStatus1;

  @NonNull
  public final TextView labelStatus2;

  @NonNull
  public final TextView labelStatus3;

  @NonNull
  public final TextView labelStatus4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final ConstraintLayout layoutStatus1;

  @NonNull
  public final ConstraintLayout layoutStatus2;

  @NonNull
  public final ConstraintLayout layoutStatus3;

  @NonNull
  public final ConstraintLayout layoutStatus4;

  @NonNull
  public final TextView totalStatus1;

  @NonNull
  public final TextView totalStatus2;

  @NonNull
  public final TextView totalStatus3;

  @NonNull
  public final TextView totalStatus4;

  /**
   * Stores the given views as they are, with no lookups or checks. bind supplies them in this
   * parameter order, so adding a view means changing the fields, this signature and the call in
   * bind together.
   */
  public IncludeMatchPresenceListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewStatus1, @NonNull ImageView imageViewStatus2,
      @NonNull ImageView imageViewStatus3, @NonNull ImageView imageViewStatus4,
      @NonNull TextView labelStatus1, @NonNull TextView labelStatus2, @NonNull TextView labelStatus3,
      @NonNull TextView labelStatus4, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull ConstraintLayout layoutStatus1, @NonNull ConstraintLayout layoutStatus2,
      @NonNull ConstraintLayout layoutStatus3, @NonNull ConstraintLayout layoutStatus4,
      @NonNull TextView totalStatus1, @NonNull TextView totalStatus2, @NonNull TextView totalStatus3,
      @NonNull TextView totalStatus4) {
    this.rootView = rootView;
    this.imageViewStatus1 = imageViewStatus1;
    this.imageViewStatus2 = imageViewStatus2;
    this.imageViewStatus3 = imageViewStatus3;
    this.imageViewStatus4 = imageViewStatus4;
    this.labelStatus1 = labelStatus1;
    this.labelStatus2 = labelStatus2;
    this.labelStatus3 = labelStatus3;
    this.labelStatus4 = labelStatus4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.layoutStatus3 = layoutStatus3;
    this.layoutStatus4 = layoutStatus4;
    this.totalStatus1 = totalStatus1;
    this.totalStatus2 = totalStatus2;
    this.totalStatus3 = totalStatus3;
    this.totalStatus4 = totalStatus4;
  }

  /**
   * Returns the outer LinearLayout that bind received, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout parameters are applied and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static IncludeMatchPresenceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchPresenceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters, and attaching is done by addView
    // below. LayoutInflater returns the parent rather than the inflated view when it attaches, so
    // this keeps root pointing at the header itself.
    View root = inflater.inflate(R.layout.include_match_presence_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchPresenceListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: icons, labels, layout1 to layout4, layoutStatus1 to
    // layoutStatus4, then totals. When several views are absent, the exception names the earliest
    // one, so a layout lacking both labelStatus2 and totalStatus1 reports labelStatus2.
    missingId: {
      id = R.id.imageViewStatus1;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, and each check turns that null into a break.
      ImageView imageViewStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus1 == null) {
        break missingId;
      }

      id = R.id.imageViewStatus2;
      ImageView imageViewStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus2 == null) {
        break missingId;
      }

      id = R.id.imageViewStatus3;
      ImageView imageViewStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus3 == null) {
        break missingId;
      }

      id = R.id.imageViewStatus4;
      ImageView imageViewStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus4 == null) {
        break missingId;
      }

      id = R.id.labelStatus1;
      TextView labelStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus1 == null) {
        break missingId;
      }

      id = R.id.labelStatus2;
      TextView labelStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus2 == null) {
        break missingId;
      }

      id = R.id.labelStatus3;
      TextView labelStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus3 == null) {
        break missingId;
      }

      id = R.id.labelStatus4;
      TextView labelStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layoutStatus1;
      ConstraintLayout layoutStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layoutStatus2;
      ConstraintLayout layoutStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.layoutStatus3;
      ConstraintLayout layoutStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus3 == null) {
        break missingId;
      }

      id = R.id.layoutStatus4;
      ConstraintLayout layoutStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus4 == null) {
        break missingId;
      }

      id = R.id.totalStatus1;
      TextView totalStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (totalStatus1 == null) {
        break missingId;
      }

      id = R.id.totalStatus2;
      TextView totalStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (totalStatus2 == null) {
        break missingId;
      }

      id = R.id.totalStatus3;
      TextView totalStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (totalStatus3 == null) {
        break missingId;
      }

      id = R.id.totalStatus4;
      TextView totalStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (totalStatus4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new IncludeMatchPresenceListHeaderBinding((LinearLayout) rootView, imageViewStatus1,
          imageViewStatus2, imageViewStatus3, imageViewStatus4, labelStatus1, labelStatus2,
          labelStatus3, labelStatus4, layout1, layout2, layout3, layout4, layoutStatus1,
          layoutStatus2, layoutStatus3, layoutStatus4, totalStatus1, totalStatus2, totalStatus3,
          totalStatus4);
    }
    // Reached only through a break, with id still holding the last id tried, which getResourceName
    // expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
