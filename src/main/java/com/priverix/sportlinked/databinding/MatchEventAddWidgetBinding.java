/*
 * Gives typed access to the match_event_add_widget layout, a LinearLayout made of five included
 * sub-layouts: header title, type section, goal entry, substitution and footer buttons. bind finds
 * each include by ID and builds its binding through that class's own bind. One call therefore
 * binds the whole tree, including the goal block's nested goal and time-selection bindings.
 * inflate creates the tree and then calls bind; the object holds only the resulting references.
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

public final class MatchEventAddWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MatchEventAddGoalBinding includeAddGoal;

  @NonNull
  public final MatchEventFooterButtonsBinding includeMatchEventFooterButtonCancelAdd;

  @NonNull
  public final MatchEventHeaderTitleBinding includeMatchEventHeaderTitle;

  @NonNull
  public final MatchEventTypeSectionBinding includeMatchEventTypeSection;

  @NonNull
  public final MatchEventSubstitutionBinding includeSubstitution;

  /**
   * Same view as rootView, kept under a second name.
   */
  @NonNull
  public final LinearLayout rootMatchEventAddWidget;

  public MatchEventAddWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull MatchEventAddGoalBinding includeAddGoal,
      @NonNull MatchEventFooterButtonsBinding includeMatchEventFooterButtonCancelAdd,
      @NonNull MatchEventHeaderTitleBinding includeMatchEventHeaderTitle,
      @NonNull MatchEventTypeSectionBinding includeMatchEventTypeSection,
      @NonNull MatchEventSubstitutionBinding includeSubstitution,
      @NonNull LinearLayout rootMatchEventAddWidget) {
    // Arguments are kept as passed. The constructor does no checks, so the @NonNull guarantees
    // come from bind.
    this.rootView = rootView;
    this.includeAddGoal = includeAddGoal;
    this.includeMatchEventFooterButtonCancelAdd = includeMatchEventFooterButtonCancelAdd;
    this.includeMatchEventHeaderTitle = includeMatchEventHeaderTitle;
    this.includeMatchEventTypeSection = includeMatchEventTypeSection;
    this.includeSubstitution = includeSubstitution;
    this.rootMatchEventAddWidget = rootMatchEventAddWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. addView below attaches instead, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.match_event_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventAddWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Includes are resolved in a fixed order: goal, footer, header, type section, substitution.
    // The first missing one sets id and breaks to the throw. Any nested bind can throw earlier for
    // a missing inner view.
    missingId: {
      View includeAddGoal = ViewBindings.findChildViewById(rootView, R.id.include_add_goal);
      if (includeAddGoal == null) {
        id = R.id.include_add_goal;
        break missingId;
      }
      // This nested bind in turn binds the goal and time-selection includes inside the goal block,
      // so failures deep in that block surface here.
      MatchEventAddGoalBinding binding_includeAddGoal = MatchEventAddGoalBinding.bind(includeAddGoal);

      View includeMatchEventFooterButtonCancelAdd = ViewBindings.findChildViewById(rootView, R.id.include_match_event_footer_button_cancel_add);
      if (includeMatchEventFooterButtonCancelAdd == null) {
        id = R.id.include_match_event_footer_button_cancel_add;
        break missingId;
      }
      MatchEventFooterButtonsBinding binding_includeMatchEventFooterButtonCancelAdd = MatchEventFooterButtonsBinding.bind(includeMatchEventFooterButtonCancelAdd);

      View includeMatchEventHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.include_match_event_header_title);
      if (includeMatchEventHeaderTitle == null) {
        id = R.id.include_match_event_header_title;
        break missingId;
      }
      MatchEventHeaderTitleBinding binding_includeMatchEventHeaderTitle = MatchEventHeaderTitleBinding.bind(includeMatchEventHeaderTitle);

      View includeMatchEventTypeSection = ViewBindings.findChildViewById(rootView, R.id.include_match_event_type_section);
      if (includeMatchEventTypeSection == null) {
        id = R.id.include_match_event_type_section;
        break missingId;
      }
      MatchEventTypeSectionBinding binding_includeMatchEventTypeSection = MatchEventTypeSectionBinding.bind(includeMatchEventTypeSection);

      View includeSubstitution = ViewBindings.findChildViewById(rootView, R.id.include_substitution);
      if (includeSubstitution == null) {
        id = R.id.include_substitution;
        break missingId;
      }
      // Reached only after the four earlier includes have bound, so a missing substitution view
      // discards those bindings and is reported by its ID.
      MatchEventSubstitutionBinding binding_includeSubstitution = MatchEventSubstitutionBinding.bind(includeSubstitution);

      // The root is used directly; the cast needs a LinearLayout root.
      LinearLayout rootMatchEventAddWidget = (LinearLayout) rootView;

      return new MatchEventAddWidgetBinding((LinearLayout) rootView, binding_includeAddGoal,
          binding_includeMatchEventFooterButtonCancelAdd, binding_includeMatchEventHeaderTitle,
          binding_includeMatchEventTypeSection, binding_includeSubstitution,
          rootMatchEventAddWidget);
    }
    // For example, with include_substitution absent and the rest present, the message ends in
    // include_substitution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
