/*
 * Binds a standings footer with a LinearLayout root holding an included ad layout, a
 * penalty-points TextView and its container LinearLayout. bind finds the ad include and wraps it
 * in its own binding class, then finds the two penalty views. It throws naming the first id it
 * cannot find, and both inflate overloads end in bind.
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

public final class ListItemStandingsFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a nested binding of the ad item layout, reused here as an include. Its inner views are
   * reached through its fields, starting from the view found under the id ad.
   */
  @NonNull
  public final ListItemAdBinding ad;

  @NonNull
  public final TextView penaltyPoints;

  @NonNull
  public final LinearLayout penaltyPointsContainer;

  /**
   * The constructor only stores references; building it directly skips the lookups that bind
   * performs.
   */
  public ListItemStandingsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemAdBinding ad, @NonNull TextView penaltyPoints,
      @NonNull LinearLayout penaltyPointsContainer) {
    this.rootView = rootView;
    this.ad = ad;
    this.penaltyPoints = penaltyPoints;
    this.penaltyPointsContainer = penaltyPointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStandingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the footer's root layout_ attributes are not resolved when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStandingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the footer root. attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_standings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStandingsFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad;
      // The include's root is found as a plain View, so its absence is reported as ad before its
      // inner layout is examined.
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }
      // The nested bind runs before the penalty views are checked. If penalty_points is absent,
      // this nested binding is discarded when the block is left.
      ListItemAdBinding binding_ad = ListItemAdBinding.bind(ad);

      id = R.id.penalty_points;
      TextView penaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPoints == null) {
        break missingId;
      }

      // The container is looked up after the text it holds, so if both are absent only
      // penalty_points is reported.
      id = R.id.penalty_points_container;
      LinearLayout penaltyPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyPointsContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ListItemStandingsFooterBinding((LinearLayout) rootView, binding_ad, penaltyPoints,
          penaltyPointsContainer);
    }
    // For an absent container, for example, the message ends in "id/penalty_points_container" once
    // getResourceName has added the package-qualified prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
