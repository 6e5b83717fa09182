/*
 * Bundles typed references to the fragment_match_result views, among them a
 * MatchEventWidgetBottomSheet, plus a nested IncludeEvaluateOfficialsButtonBinding for an included
 * layout. inflate creates the tree under a ConstraintLayout root and passes it to bind. bind
 * locates eleven views by id, builds the nested binding from the included view and then calls the
 * constructor. Any absent id ends the process with a NullPointerException carrying the resource
 * name.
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
import com.priverix.sportlinked.match.MatchEventWidgetBottomSheet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView disciplineStatus;

  @NonNull
  public final LinearLayout disciplineStatusContainer;

  /**
   * A binding object rather than a view; bind builds it from the view found under
   * include_evaluate_officials_button_layout.
   */
  @NonNull
  public final IncludeEvaluateOfficialsButtonBinding includeEvaluateOfficialsButtonLayout;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final LinearLayout locationCard;

  @NonNull
  public final TextView matchDay;

  /**
   * Declared as MatchEventWidgetBottomSheet, so the view under match_event_widget must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MatchEventWidgetBottomSheet matchEventWidget;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppBarLayout topBar;

  public FragmentMatchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disciplineStatus, @NonNull LinearLayout disciplineStatusContainer,
      @NonNull IncludeEvaluateOfficialsButtonBinding includeEvaluateOfficialsButtonLayout,
      @NonNull TabLayout indicator, @NonNull LinearLayout locationCard, @NonNull TextView matchDay,
      @NonNull MatchEventWidgetBottomSheet matchEventWidget, @NonNull TextView matchTitle,
      @NonNull LinearLayout share, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppBarLayout topBar) {
    this.rootView = rootView;
    this.disciplineStatus = disciplineStatus;
    this.disciplineStatusContainer = disciplineStatusContainer;
    this.includeEvaluateOfficialsButtonLayout = includeEvaluateOfficialsButtonLayout;
    this.indicator = indicator;
    this.locationCard = locationCard;
    this.matchDay = matchDay;
    this.matchEventWidget = matchEventWidget;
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
  public static FragmentMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives this layout's own ConstraintLayout root rather
    // than parent. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discipline_status;
      TextView disciplineStatus = ViewBindings.findChildViewById(rootView, id);
      if (disciplineStatus == null) {
        break missingId;
      }

      id = R.id.discipline_status_container;
      LinearLayout disciplineStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (disciplineStatusContainer == null) {
        break missingId;
      }

      id = R.id.include_evaluate_officials_button_layout;
      // Fetched as a plain View because only the included root is needed; the nested binding's
      // bind takes it from here.
      View includeEvaluateOfficialsButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEvaluateOfficialsButtonLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method at once. No later missing id is then checked or reported.
      IncludeEvaluateOfficialsButtonBinding binding_includeEvaluateOfficialsButtonLayout = IncludeEvaluateOfficialsButtonBinding.bind(includeEvaluateOfficialsButtonLayout);

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.match_event_widget;
      MatchEventWidgetBottomSheet matchEventWidget = ViewBindings.findChildViewById(rootView, id);
      if (matchEventWidget == null) {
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

      // rootView must be a ConstraintLayout or the cast throws. The nested binding, not the
      // included view, is what the constructor stores.
      return new FragmentMatchResultBinding((ConstraintLayout) rootView, disciplineStatus,
          disciplineStatusContainer, binding_includeEvaluateOfficialsButtonLayout, indicator,
          locationCard, matchDay, matchEventWidget, matchTitle, share, swipeContainer, topBar);
    }
    // The name is package-qualified. For example, if every view but topBar is found, the message
    // ends in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
