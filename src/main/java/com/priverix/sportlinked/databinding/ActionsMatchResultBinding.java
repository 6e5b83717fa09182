/*
 * Binds the actions_match_result layout: a LinearLayout root with nine included layouts, each
 * wrapped in a LayoutBadgeIconTextVerticalBinding. Both inflate overloads pass the new tree to
 * bind, which walks the includes in a fixed order, finding each included root by id and binding it
 * before the next lookup. The first absent include stops the walk with an exception naming its id,
 * and a failure inside an include propagates from the nested bind, so a returned binding has every
 * field set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ActionsMatchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each include field is a full binding for one included layout, so callers reach that layout's
   * child views through it rather than through this class.
   */
  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeFaults;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeGoals;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeGreenCard;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeRedCard;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeSubstituteIn;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeSubstituteOut;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeThreePointer;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeYellowCaptainCard;

  @NonNull
  public final LayoutBadgeIconTextVerticalBinding includeYellowCard;

  /**
   * Same instance as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout rootActionsMatchResult;

  public ActionsMatchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBadgeIconTextVerticalBinding includeFaults,
      @NonNull LayoutBadgeIconTextVerticalBinding includeGoals,
      @NonNull LayoutBadgeIconTextVerticalBinding includeGreenCard,
      @NonNull LayoutBadgeIconTextVerticalBinding includeRedCard,
      @NonNull LayoutBadgeIconTextVerticalBinding includeSubstituteIn,
      @NonNull LayoutBadgeIconTextVerticalBinding includeSubstituteOut,
      @NonNull LayoutBadgeIconTextVerticalBinding includeThreePointer,
      @NonNull LayoutBadgeIconTextVerticalBinding includeYellowCaptainCard,
      @NonNull LayoutBadgeIconTextVerticalBinding includeYellowCard,
      @NonNull LinearLayout rootActionsMatchResult) {
    // Stores references only; the constructor does no checks, so building a binding directly skips
    // the missing-view checks done in bind.
    this.rootView = rootView;
    this.includeFaults = includeFaults;
    this.includeGoals = includeGoals;
    this.includeGreenCard = includeGreenCard;
    this.includeRedCard = includeRedCard;
    this.includeSubstituteIn = includeSubstituteIn;
    this.includeSubstituteOut = includeSubstituteOut;
    this.includeThreePointer = includeThreePointer;
    this.includeYellowCaptainCard = includeYellowCaptainCard;
    this.includeYellowCard = includeYellowCard;
    this.rootActionsMatchResult = rootActionsMatchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the result is detached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActionsMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the new root is returned; when attachToParent is true, addView
    // attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.actions_match_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsMatchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each step assigns id before the lookup so that a break carries the id being searched; for
      // example, if faults and goals resolve but the green card include does not, the exception
      // names R.id.include_green_card.
      id = R.id.include_faults;
      View includeFaults = ViewBindings.findChildViewById(rootView, id);
      if (includeFaults == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws ends this method
      // before later includes are searched.
      LayoutBadgeIconTextVerticalBinding binding_includeFaults = LayoutBadgeIconTextVerticalBinding.bind(includeFaults);

      id = R.id.include_goals;
      View includeGoals = ViewBindings.findChildViewById(rootView, id);
      if (includeGoals == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeGoals = LayoutBadgeIconTextVerticalBinding.bind(includeGoals);

      id = R.id.include_green_card;
      View includeGreenCard = ViewBindings.findChildViewById(rootView, id);
      if (includeGreenCard == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeGreenCard = LayoutBadgeIconTextVerticalBinding.bind(includeGreenCard);

      id = R.id.include_red_card;
      View includeRedCard = ViewBindings.findChildViewById(rootView, id);
      if (includeRedCard == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeRedCard = LayoutBadgeIconTextVerticalBinding.bind(includeRedCard);

      id = R.id.include_substitute_in;
      View includeSubstituteIn = ViewBindings.findChildViewById(rootView, id);
      if (includeSubstituteIn == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeSubstituteIn = LayoutBadgeIconTextVerticalBinding.bind(includeSubstituteIn);

      id = R.id.include_substitute_out;
      View includeSubstituteOut = ViewBindings.findChildViewById(rootView, id);
      if (includeSubstituteOut == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeSubstituteOut = LayoutBadgeIconTextVerticalBinding.bind(includeSubstituteOut);

      id = R.id.include_three_pointer;
      View includeThreePointer = ViewBindings.findChildViewById(rootView, id);
      if (includeThreePointer == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeThreePointer = LayoutBadgeIconTextVerticalBinding.bind(includeThreePointer);

      id = R.id.include_yellow_captain_card;
      View includeYellowCaptainCard = ViewBindings.findChildViewById(rootView, id);
      if (includeYellowCaptainCard == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeYellowCaptainCard = LayoutBadgeIconTextVerticalBinding.bind(includeYellowCaptainCard);

      id = R.id.include_yellow_card;
      View includeYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (includeYellowCard == null) {
        break missingId;
      }
      LayoutBadgeIconTextVerticalBinding binding_includeYellowCard = LayoutBadgeIconTextVerticalBinding.bind(includeYellowCard);

      LinearLayout rootActionsMatchResult = (LinearLayout) rootView;

      // Argument order must match the parameter order, since all nine include arguments share one
      // type and a swap would still compile but put the wrong layouts in the fields.
      return new ActionsMatchResultBinding((LinearLayout) rootView, binding_includeFaults,
          binding_includeGoals, binding_includeGreenCard, binding_includeRedCard,
          binding_includeSubstituteIn, binding_includeSubstituteOut, binding_includeThreePointer,
          binding_includeYellowCaptainCard, binding_includeYellowCard, rootActionsMatchResult);
    }
    // Reached only through a break; id holds the include that was not found and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
