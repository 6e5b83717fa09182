/*
 * Holds typed references to the consents list footer: a switch and two texts under a
 * ConstraintLayout root. bind reuses the root as the footer field, looks up the three children by
 * ID in order, and throws naming the first absent one. inflate creates the tree from the layout
 * resource and passes its root to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemConsentsFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout rootConsentsFooter;

  @NonNull
  public final SwitchCompat switchMatchReport;

  @NonNull
  public final TextView textConsentMatchReportSubtitle;

  @NonNull
  public final TextView textConsentMatchReportTitle;

  public ListItemConsentsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConsentsFooter, @NonNull SwitchCompat switchMatchReport,
      @NonNull TextView textConsentMatchReportSubtitle,
      @NonNull TextView textConsentMatchReportTitle) {
    this.rootView = rootView;
    this.rootConsentsFooter = rootConsentsFooter;
    this.switchMatchReport = switchMatchReport;
    this.textConsentMatchReportSubtitle = textConsentMatchReportSubtitle;
    this.textConsentMatchReportTitle = textConsentMatchReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConsentsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConsentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.list_item_consents_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConsentsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block through break and skips the return. For example, if only
    // the title text is missing, the switch and subtitle are found first, and id holds
    // R.id.text_consent_match_report_title when the throw runs.
    missingId: {
      // There is no lookup or null check because the footer container is the root; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootConsentsFooter = (ConstraintLayout) rootView;

      id = R.id.switch_match_report;
      SwitchCompat switchMatchReport = ViewBindings.findChildViewById(rootView, id);
      if (switchMatchReport == null) {
        break missingId;
      }

      id = R.id.text_consent_match_report_subtitle;
      TextView textConsentMatchReportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsentMatchReportSubtitle == null) {
        break missingId;
      }

      id = R.id.text_consent_match_report_title;
      TextView textConsentMatchReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textConsentMatchReportTitle == null) {
        break missingId;
      }

      return new ListItemConsentsFooterBinding((ConstraintLayout) rootView, rootConsentsFooter,
          switchMatchReport, textConsentMatchReportSubtitle, textConsentMatchReportTitle);
    }
    // Turns the int ID into its full resource name so the message identifies the view, e.g.
    // com.priverix.sportlinked:id/switch_match_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
