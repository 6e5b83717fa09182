/*
 * Binds R.layout.include_complete_match_report, a LinearLayout root with a ConstraintLayout icon
 * container, an up-arrow image, an icon image and a text view, all required. The inflate overloads
 * create the tree detached, optionally attach it, and delegate to bind. bind looks up the four
 * children in order and throws with the ID of the first one missing.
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

public final class IncludeCompleteMatchReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerIcon;

  @NonNull
  public final ImageView imageArrowUp;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootCompleteMatchReport;

  @NonNull
  public final TextView textCompleteMatchReport;

  public IncludeCompleteMatchReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerIcon, @NonNull ImageView imageArrowUp,
      @NonNull ImageView imageIcon, @NonNull LinearLayout rootCompleteMatchReport,
      @NonNull TextView textCompleteMatchReport) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.imageArrowUp = imageArrowUp;
    this.imageIcon = imageIcon;
    this.rootCompleteMatchReport = rootCompleteMatchReport;
    this.textCompleteMatchReport = textCompleteMatchReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompleteMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompleteMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the LinearLayout root; with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.include_complete_match_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompleteMatchReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as container_icon, image_arrow_up, image_icon, text_complete_match_report. If
    // the arrow and the text are both missing, the error names image_arrow_up, because id holds
    // the first failed lookup.
    missingId: {
      id = R.id.container_icon;
      // The generic result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException instead of the missing-ID error.
      ConstraintLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.image_arrow_up;
      ImageView imageArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowUp == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; id is untouched by this step.
      LinearLayout rootCompleteMatchReport = (LinearLayout) rootView;

      id = R.id.text_complete_match_report;
      TextView textCompleteMatchReport = ViewBindings.findChildViewById(rootView, id);
      if (textCompleteMatchReport == null) {
        break missingId;
      }

      return new IncludeCompleteMatchReportBinding((LinearLayout) rootView, containerIcon, imageArrowUp,
          imageIcon, rootCompleteMatchReport, textCompleteMatchReport);
    }
    // Builds the message from the full resource name of the failed ID, for example one ending in
    // id/image_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
