/*
 * Wraps the view tree inflated from match_report_header in typed references to its ad container,
 * its nested complete-match-report section and its list. Both inflate overloads end in bind, and
 * bind can also be called on an existing root. bind looks up each required child, builds the
 * nested binding and throws a NullPointerException naming the first id it cannot find.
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

public final class MatchReportHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  /**
   * Binding of the included section, built by bind from the view found under
   * include_complete_match_report, so that section's children are reached through this field
   * rather than looked up here.
   */
  @NonNull
  public final IncludeCompleteMatchReportBinding includeCompleteMatchReport;

  /**
   * Same object as rootView: bind casts the root to LinearLayout and stores it in both fields.
   */
  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView list;

  public MatchReportHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ad,
      @NonNull IncludeCompleteMatchReportBinding includeCompleteMatchReport,
      @NonNull LinearLayout layoutList, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.ad = ad;
    this.includeCompleteMatchReport = includeCompleteMatchReport;
    this.layoutList = layoutList;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself, not parent, and bind needs
    // that root; parent still supplies layout params, and the view is attached by hand only when
    // asked.
    View root = inflater.inflate(R.layout.match_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchReportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout ad = ViewBindings.findChildViewById(rootView, R.id.ad);
      if (ad == null) {
        id = R.id.ad;
        break missingId;
      }
      View includeCompleteMatchReport = ViewBindings.findChildViewById(rootView, R.id.include_complete_match_report);
      if (includeCompleteMatchReport == null) {
        id = R.id.include_complete_match_report;
        break missingId;
      }
      IncludeCompleteMatchReportBinding binding_includeCompleteMatchReport = IncludeCompleteMatchReportBinding.bind(includeCompleteMatchReport);
      LinearLayout layoutList = (LinearLayout) rootView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }
      return new MatchReportHeaderBinding((LinearLayout) rootView, ad,
          binding_includeCompleteMatchReport, layoutList, list);
    }
    // Reached only through a break, so id holds the first missing view in check order: ad, then
    // the include, then list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
