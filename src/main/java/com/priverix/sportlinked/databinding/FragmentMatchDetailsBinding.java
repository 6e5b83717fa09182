/*
 * Connects the views of the fragment_match_details layout to typed fields in the same way as the
 * location binding. inflate builds the layout and passes its root to bind, which looks up each
 * required child by id, wraps the two button includes in their own bindings, and constructs the
 * object. A missing child makes bind throw with that id's resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for an included button layout: bind locates the include by its id and
   * wraps it with IncludeDwfButtonBinding.bind, so the include's inner views are reached through
   * this field.
   */
  @NonNull
  public final IncludeDwfButtonBinding includeDwfButtonLayout;

  @NonNull
  public final IncludeEvaluateOfficialsButtonBinding includeEvaluateOfficialsButtonLayout;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout locationCard;

  @NonNull
  public final TextView matchDay;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppBarLayout topBar;

  /**
   * Stores each argument unchanged and checks none of them; bind is the path that ensures every
   * view was found.
   */
  public FragmentMatchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDwfButtonBinding includeDwfButtonLayout,
      @NonNull IncludeEvaluateOfficialsButtonBinding includeEvaluateOfficialsButtonLayout,
      @NonNull TabLayout indicator, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout locationCard, @NonNull TextView matchDay, @NonNull TextView matchTitle,
      @NonNull LinearLayout share, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppBarLayout topBar) {
    this.rootView = rootView;
    this.includeDwfButtonLayout = includeDwfButtonLayout;
    this.includeEvaluateOfficialsButtonLayout = includeEvaluateOfficialsButtonLayout;
    this.indicator = indicator;
    this.layoutButtons = layoutButtons;
    this.locationCard = locationCard;
    this.matchDay = matchDay;
    this.matchTitle = matchTitle;
    this.share = share;
    this.swipeContainer = swipeContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than parent. Attaching is
    // done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.include_dwf_button_layout;
      // Includes are looked up as plain View first, and the view is wrapped in its nested binding
      // only after the null check passes.
      View includeDwfButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeDwfButtonLayout == null) {
        break missingId;
      }
      IncludeDwfButtonBinding binding_includeDwfButtonLayout = IncludeDwfButtonBinding.bind(includeDwfButtonLayout);

      id = R.id.include_evaluate_officials_button_layout;
      View includeEvaluateOfficialsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEvaluateOfficialsButtonLayout == null) {
        break missingId;
      }
      IncludeEvaluateOfficialsButtonBinding binding_includeEvaluateOfficialsButtonLayout = IncludeEvaluateOfficialsButtonBinding.bind(includeEvaluateOfficialsButtonLayout);

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.location_card;
      LinearLayout locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.match_day;
      TextView matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentMatchDetailsBinding((ConstraintLayout) rootView,
          binding_includeDwfButtonLayout, binding_includeEvaluateOfficialsButtonLayout, indicator,
          layoutButtons, locationCard, matchDay, matchTitle, share, swipeContainer, topBar);
    }
    // For example, without a view with id top_bar, every earlier lookup succeeds, id is
    // R.id.top_bar at the break, and the message ends with a name of the form package:id/top_bar.
    // Only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
