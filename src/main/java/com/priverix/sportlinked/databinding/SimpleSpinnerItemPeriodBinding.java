/*
 * Binds the simple_spinner_item_period layout to typed fields: a LinearLayout root holding a
 * period TextView and, for the home side and the away side, a RelativeLayout container with a
 * fault count TextView and a flag ImageView. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * resolves every child by id and builds the instance through the constructor. The resulting object
 * holds only final view references and keeps no other state.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class SimpleSpinnerItemPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamFaults;

  @NonNull
  public final RelativeLayout awayTeamFaultsContainer;

  @NonNull
  public final ImageView awayTeamFaultsFlag;

  @NonNull
  public final TextView homeTeamFaults;

  @NonNull
  public final RelativeLayout homeTeamFaultsContainer;

  @NonNull
  public final ImageView homeTeamFaultsFlag;

  @NonNull
  public final TextView period;

  /**
   * Only stores references and does no lookup, so a caller other than bind has to supply views
   * that really belong to this layout.
   */
  public SimpleSpinnerItemPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamFaults, @NonNull RelativeLayout awayTeamFaultsContainer,
      @NonNull ImageView awayTeamFaultsFlag, @NonNull TextView homeTeamFaults,
      @NonNull RelativeLayout homeTeamFaultsContainer, @NonNull ImageView homeTeamFaultsFlag,
      @NonNull TextView period) {
    this.rootView = rootView;
    this.awayTeamFaults = awayTeamFaults;
    this.awayTeamFaultsContainer = awayTeamFaultsContainer;
    this.awayTeamFaultsFlag = awayTeamFaultsFlag;
    this.homeTeamFaults = homeTeamFaults;
    this.homeTeamFaultsContainer = homeTeamFaultsContainer;
    this.homeTeamFaultsFlag = homeTeamFaultsFlag;
    this.period = period;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only supplies layout
    // params, and attaching is done below, so the inflated root is returned rather than the
    // parent.
    View root = inflater.inflate(R.layout.simple_spinner_item_period, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are searched among rootView's descendants in a fixed order, and id is reassigned
      // before each lookup. For example, if only the home flag and period are absent, the loop
      // exits at home_team_faults_flag and that is the name reported.
      id = R.id.away_team_faults;
      TextView awayTeamFaults = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamFaults == null) {
        break missingId;
      }

      id = R.id.away_team_faults_container;
      RelativeLayout awayTeamFaultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamFaultsContainer == null) {
        break missingId;
      }

      id = R.id.away_team_faults_flag;
      ImageView awayTeamFaultsFlag = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamFaultsFlag == null) {
        break missingId;
      }

      id = R.id.home_team_faults;
      TextView homeTeamFaults = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamFaults == null) {
        break missingId;
      }

      id = R.id.home_team_faults_container;
      RelativeLayout homeTeamFaultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamFaultsContainer == null) {
        break missingId;
      }

      id = R.id.home_team_faults_flag;
      ImageView homeTeamFaultsFlag = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamFaultsFlag == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view given to bind is not a LinearLayout,
      // even if every child was found.
      return new SimpleSpinnerItemPeriodBinding((LinearLayout) rootView, awayTeamFaults,
          awayTeamFaultsContainer, awayTeamFaultsFlag, homeTeamFaults, homeTeamFaultsContainer,
          homeTeamFaultsFlag, period);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
