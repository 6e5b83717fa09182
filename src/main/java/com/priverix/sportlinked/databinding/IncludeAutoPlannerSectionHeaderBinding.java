/*
 * Binds the include_auto_planner_section_header layout, a LinearLayout root with a header text and
 * a message text. bind casts the root to layoutSection, then looks up the two TextViews in order
 * and fails on the first missing id. The inflate overloads inflate the layout and route it through
 * the same bind.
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

public final class IncludeAutoPlannerSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final TextView textViewSectionHeader;

  @NonNull
  public final TextView textViewSectionMessage;

  public IncludeAutoPlannerSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSection, @NonNull TextView textViewSectionHeader,
      @NonNull TextView textViewSectionMessage) {
    this.rootView = rootView;
    this.layoutSection = layoutSection;
    this.textViewSectionHeader = textViewSectionHeader;
    this.textViewSectionMessage = textViewSectionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAutoPlannerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAutoPlannerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the layout params only; addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_auto_planner_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAutoPlannerSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before both lookups, so a wrong root type throws ClassCastException before
      // any id is checked.
      LinearLayout layoutSection = (LinearLayout) rootView;

      // Header is checked before message, so if both are absent the error names
      // textViewSectionHeader.
      id = R.id.textViewSectionHeader;
      TextView textViewSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionHeader == null) {
        break missingId;
      }

      id = R.id.textViewSectionMessage;
      TextView textViewSectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionMessage == null) {
        break missingId;
      }

      return new IncludeAutoPlannerSectionHeaderBinding((LinearLayout) rootView, layoutSection,
          textViewSectionHeader, textViewSectionMessage);
    }
    // Reached only through a break, with id holding the TextView id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
