/*
 * Binds the edit_goal_overlay layout: a ScrollView root containing a close ButtonComponent, a
 * LinearLayout and five included sub-layouts, each wrapped in its own binding type. bind walks the
 * children in a fixed order. For each included layout it finds the include's root view by ID and
 * passes it at once to the matching nested bind, so the nested binding checks its own children
 * before the next lookup here. The finished binding gives typed access to the whole overlay tree
 * from one object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;

public final class EditGoalOverlayBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ButtonComponent buttonClose;

  @NonNull
  public final IncludeDeleteButtonBinding includeEditGoalDeleteButton;

  @NonNull
  public final MatchEventFooterButtonsCancelSaveBinding includeMatchEventFooterButtonCancelSave;

  @NonNull
  public final MatchEventGoalBinding includeMatchEventGoal;

  @NonNull
  public final MatchEventHeaderTitleBinding includeMatchEventHeaderTitle;

  @NonNull
  public final MatchEventTimeSelectionBinding includeMatchEventTimeSelection;

  @NonNull
  public final LinearLayout rootEditGoalOverlay;

  @NonNull
  public final ScrollView scrollviewEditGoalOverlay;

  public EditGoalOverlayBinding(@NonNull ScrollView rootView,
      @NonNull ButtonComponent buttonClose,
      @NonNull IncludeDeleteButtonBinding includeEditGoalDeleteButton,
      @NonNull MatchEventFooterButtonsCancelSaveBinding includeMatchEventFooterButtonCancelSave,
      @NonNull MatchEventGoalBinding includeMatchEventGoal,
      @NonNull MatchEventHeaderTitleBinding includeMatchEventHeaderTitle,
      @NonNull MatchEventTimeSelectionBinding includeMatchEventTimeSelection,
      @NonNull LinearLayout rootEditGoalOverlay, @NonNull ScrollView scrollviewEditGoalOverlay) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.includeEditGoalDeleteButton = includeEditGoalDeleteButton;
    this.includeMatchEventFooterButtonCancelSave = includeMatchEventFooterButtonCancelSave;
    this.includeMatchEventGoal = includeMatchEventGoal;
    this.includeMatchEventHeaderTitle = includeMatchEventHeaderTitle;
    this.includeMatchEventTimeSelection = includeMatchEventTimeSelection;
    this.rootEditGoalOverlay = rootEditGoalOverlay;
    this.scrollviewEditGoalOverlay = scrollviewEditGoalOverlay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGoalOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGoalOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-derived layout parameters and
    // returns the new root. The manual addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.edit_goal_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGoalOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the ID it is about to search for in id, so a failed lookup breaks out
    // with id naming that view. A nested bind call can also fail on its own children; that
    // exception propagates from inside the block instead of going through the break below.
    missingId: {
      id = R.id.button_close;
      ButtonComponent buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.include_edit_goal_delete_button;
      View includeEditGoalDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (includeEditGoalDeleteButton == null) {
        break missingId;
      }
      // The include's root view found above is what the nested binding receives. This class keeps
      // only the resulting binding, not the raw included view.
      IncludeDeleteButtonBinding binding_includeEditGoalDeleteButton = IncludeDeleteButtonBinding.bind(includeEditGoalDeleteButton);

      id = R.id.include_match_event_footer_button_cancel_save;
      View includeMatchEventFooterButtonCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventFooterButtonCancelSave == null) {
        break missingId;
      }
      MatchEventFooterButtonsCancelSaveBinding binding_includeMatchEventFooterButtonCancelSave = MatchEventFooterButtonsCancelSaveBinding.bind(includeMatchEventFooterButtonCancelSave);

      id = R.id.include_match_event_goal;
      View includeMatchEventGoal = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventGoal == null) {
        break missingId;
      }
      MatchEventGoalBinding binding_includeMatchEventGoal = MatchEventGoalBinding.bind(includeMatchEventGoal);

      id = R.id.include_match_event_header_title;
      View includeMatchEventHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventHeaderTitle == null) {
        break missingId;
      }
      MatchEventHeaderTitleBinding binding_includeMatchEventHeaderTitle = MatchEventHeaderTitleBinding.bind(includeMatchEventHeaderTitle);

      id = R.id.include_match_event_time_selection;
      View includeMatchEventTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventTimeSelection == null) {
        break missingId;
      }
      MatchEventTimeSelectionBinding binding_includeMatchEventTimeSelection = MatchEventTimeSelectionBinding.bind(includeMatchEventTimeSelection);

      id = R.id.root_edit_goal_overlay;
      // root_edit_goal_overlay is searched for among the root's descendants, so it is a separate
      // LinearLayout inside the ScrollView root.
      LinearLayout rootEditGoalOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rootEditGoalOverlay == null) {
        break missingId;
      }

      // scrollviewEditGoalOverlay is not looked up: it is the root itself, so it and rootView are
      // the same ScrollView. A root of another type fails this cast with ClassCastException.
      ScrollView scrollviewEditGoalOverlay = (ScrollView) rootView;

      return new EditGoalOverlayBinding((ScrollView) rootView, buttonClose, binding_includeEditGoalDeleteButton, binding_includeMatchEventFooterButtonCancelSave, binding_includeMatchEventGoal, binding_includeMatchEventHeaderTitle, binding_includeMatchEventTimeSelection, rootEditGoalOverlay, scrollviewEditGoalOverlay);
    }
    // Runs only after a break, turning the ID of the first missing view into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
