/*
 * Binds the edit_substitution_overlay layout: a ScrollView root holding a close ButtonComponent, a
 * LinearLayout and six included sub-layouts. The includes are the delete button, the cancel and
 * save footer, the header title, player in, player out and time selection. Lookups in bind follow
 * a fixed order, and each included view is passed at once to its own binding's bind, so nested
 * bindings are built and checked as the walk goes on. The binding is constructed only when every
 * lookup succeeds; otherwise an exception names the missing view.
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

public final class EditSubstitutionOverlayBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ButtonComponent buttonClose;

  @NonNull
  public final IncludeDeleteButtonBinding includeEditSubstitutionDeleteButton;

  @NonNull
  public final MatchEventFooterButtonsCancelSaveBinding includeMatchEventFooterButtonCancelSave;

  @NonNull
  public final MatchEventHeaderTitleBinding includeMatchEventHeaderTitle;

  @NonNull
  public final MatchEventSubstitutionPlayerInBinding includeMatchEventSubstitutionPlayerIn;

  @NonNull
  public final MatchEventSubstitutionPlayerOutBinding includeMatchEventSubstitutionPlayerOut;

  @NonNull
  public final MatchEventTimeSelectionBinding includeMatchEventTimeSelection;

  @NonNull
  public final LinearLayout rootEditSubstitutionOverlay;

  @NonNull
  public final ScrollView scrollviewEditSubstitutionOverlay;

  /**
   * The constructor takes fully built nested bindings rather than raw views. bind passes the root
   * for both rootView and scrollviewEditSubstitutionOverlay, so through bind those two fields are
   * the same object.
   */
  public EditSubstitutionOverlayBinding(@NonNull ScrollView rootView,
      @NonNull ButtonComponent buttonClose,
      @NonNull IncludeDeleteButtonBinding includeEditSubstitutionDeleteButton,
      @NonNull MatchEventFooterButtonsCancelSaveBinding includeMatchEventFooterButtonCancelSave,
      @NonNull MatchEventHeaderTitleBinding includeMatchEventHeaderTitle,
      @NonNull MatchEventSubstitutionPlayerInBinding includeMatchEventSubstitutionPlayerIn,
      @NonNull MatchEventSubstitutionPlayerOutBinding includeMatchEventSubstitutionPlayerOut,
      @NonNull MatchEventTimeSelectionBinding includeMatchEventTimeSelection,
      @NonNull LinearLayout rootEditSubstitutionOverlay,
      @NonNull ScrollView scrollviewEditSubstitutionOverlay) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.includeEditSubstitutionDeleteButton = includeEditSubstitutionDeleteButton;
    this.includeMatchEventFooterButtonCancelSave = includeMatchEventFooterButtonCancelSave;
    this.includeMatchEventHeaderTitle = includeMatchEventHeaderTitle;
    this.includeMatchEventSubstitutionPlayerIn = includeMatchEventSubstitutionPlayerIn;
    this.includeMatchEventSubstitutionPlayerOut = includeMatchEventSubstitutionPlayerOut;
    this.includeMatchEventTimeSelection = includeMatchEventTimeSelection;
    this.rootEditSubstitutionOverlay = rootEditSubstitutionOverlay;
    this.scrollviewEditSubstitutionOverlay = scrollviewEditSubstitutionOverlay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubstitutionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubstitutionOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the new root is returned rather than the parent. For example,
    // inflate(inflater) passes a null parent and false, so the root comes back detached and
    // without parent-derived layout parameters. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.edit_substitution_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubstitutionOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break always leaves it at the failing ID. For
    // example, if the header title include is missing, the close button, delete button and footer
    // lookups succeed and their nested bindings are already built. id is then left at
    // include_match_event_header_title, and the break jumps straight to the exception.
    missingId: {
      id = R.id.button_close;
      ButtonComponent buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.include_edit_substitution_delete_button;
      View includeEditSubstitutionDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (includeEditSubstitutionDeleteButton == null) {
        break missingId;
      }
      IncludeDeleteButtonBinding binding_includeEditSubstitutionDeleteButton = IncludeDeleteButtonBinding.bind(includeEditSubstitutionDeleteButton);

      id = R.id.include_match_event_footer_button_cancel_save;
      View includeMatchEventFooterButtonCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventFooterButtonCancelSave == null) {
        break missingId;
      }
      MatchEventFooterButtonsCancelSaveBinding binding_includeMatchEventFooterButtonCancelSave = MatchEventFooterButtonsCancelSaveBinding.bind(includeMatchEventFooterButtonCancelSave);

      id = R.id.include_match_event_header_title;
      View includeMatchEventHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventHeaderTitle == null) {
        break missingId;
      }
      MatchEventHeaderTitleBinding binding_includeMatchEventHeaderTitle = MatchEventHeaderTitleBinding.bind(includeMatchEventHeaderTitle);

      id = R.id.include_match_event_substitution_player_in;
      // Player in and player out are separate includes with distinct IDs and distinct binding
      // types, and both must be present.
      View includeMatchEventSubstitutionPlayerIn = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSubstitutionPlayerIn == null) {
        break missingId;
      }
      // A nested bind that cannot find one of its own children throws its own exception here,
      // leaving this method without reaching the missingId handling below.
      MatchEventSubstitutionPlayerInBinding binding_includeMatchEventSubstitutionPlayerIn = MatchEventSubstitutionPlayerInBinding.bind(includeMatchEventSubstitutionPlayerIn);

      id = R.id.include_match_event_substitution_player_out;
      View includeMatchEventSubstitutionPlayerOut = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventSubstitutionPlayerOut == null) {
        break missingId;
      }
      MatchEventSubstitutionPlayerOutBinding binding_includeMatchEventSubstitutionPlayerOut = MatchEventSubstitutionPlayerOutBinding.bind(includeMatchEventSubstitutionPlayerOut);

      id = R.id.include_match_event_time_selection;
      View includeMatchEventTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventTimeSelection == null) {
        break missingId;
      }
      MatchEventTimeSelectionBinding binding_includeMatchEventTimeSelection = MatchEventTimeSelectionBinding.bind(includeMatchEventTimeSelection);

      id = R.id.root_edit_substitution_overlay;
      // This LinearLayout is searched for among the root's descendants, unlike
      // scrollviewEditSubstitutionOverlay below, which reuses the root itself.
      LinearLayout rootEditSubstitutionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rootEditSubstitutionOverlay == null) {
        break missingId;
      }

      // This is the same cast as the one in the constructor call below. It throws
      // ClassCastException if bind is given a root that is not a ScrollView.
      ScrollView scrollviewEditSubstitutionOverlay = (ScrollView) rootView;

      return new EditSubstitutionOverlayBinding((ScrollView) rootView, buttonClose,
          binding_includeEditSubstitutionDeleteButton, binding_includeMatchEventFooterButtonCancelSave,
          binding_includeMatchEventHeaderTitle, binding_includeMatchEventSubstitutionPlayerIn,
          binding_includeMatchEventSubstitutionPlayerOut, binding_includeMatchEventTimeSelection,
          rootEditSubstitutionOverlay, scrollviewEditSubstitutionOverlay);
    }
    // Reached only through a break. getResourceName converts the stored ID into its resource name,
    // which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
