/*
 * Binds the views of the auto-planner deactivation layout to typed final fields, including three
 * included buttons, each wrapped in its own binding. inflate builds
 * R.layout.fragment_auto_planner_deactivation and passes the result to bind, which can also be
 * used on an existing tree of that layout. bind checks each ID in turn and throws on the first one
 * not found, naming it. The layout root fills two fields, so rootView and
 * rootAutoPlannerDeactivation always refer to the same LinearLayout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAutoPlannerDeactivationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by ID: bind uses the root view it was given, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout rootAutoPlannerDeactivation;

  @NonNull
  public final ImageView imageAutoPlannerDeactivation;

  @NonNull
  public final TextView textAutoPlannerDeactivationOverlayHeader;

  @NonNull
  public final ScrollView scrollViewAutoPlannerDeactivationLayout;

  @NonNull
  public final AppthemeButtonLayoutLeftTextBinding includeButtonDoNotStop;

  /**
   * This field and the next share a binding type, so their constructor arguments can be swapped
   * without a compile error; bind keeps them apart by their distinct IDs.
   */
  @NonNull
  public final AppthemeButtonLayoutLeftTextRedBinding includeButtonStopAndRemoveAssignments;

  @NonNull
  public final AppthemeButtonLayoutLeftTextRedBinding includeButtonStopButKeepAssignments;

  /**
   * bind passes the root twice, once as rootView and once as rootAutoPlannerDeactivation.
   */
  public FragmentAutoPlannerDeactivationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAutoPlannerDeactivation,
      @NonNull AppthemeButtonLayoutLeftTextBinding includeButtonDoNotStop,
      @NonNull AppthemeButtonLayoutLeftTextRedBinding includeButtonStopAndRemoveAssignments,
      @NonNull AppthemeButtonLayoutLeftTextRedBinding includeButtonStopButKeepAssignments,
      @NonNull LinearLayout rootAutoPlannerDeactivation,
      @NonNull ScrollView scrollViewAutoPlannerDeactivationLayout,
      @NonNull TextView textAutoPlannerDeactivationOverlayHeader) {
    this.rootView = rootView;
    this.rootAutoPlannerDeactivation = rootAutoPlannerDeactivation;
    this.imageAutoPlannerDeactivation = imageAutoPlannerDeactivation;
    this.textAutoPlannerDeactivationOverlayHeader = textAutoPlannerDeactivationOverlayHeader;
    this.scrollViewAutoPlannerDeactivationLayout = scrollViewAutoPlannerDeactivationLayout;
    this.includeButtonDoNotStop = includeButtonDoNotStop;
    this.includeButtonStopAndRemoveAssignments = includeButtonStopAndRemoveAssignments;
    this.includeButtonStopButKeepAssignments = includeButtonStopButKeepAssignments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerDeactivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerDeactivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, and
    // the parent only supplies layout params; when attachToParent is true, the view is then added
    // at the end of parent.
    View root = inflater.inflate(R.layout.fragment_auto_planner_deactivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerDeactivationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID; only a
    // full pass reaches the return.
    missingId: {
      id = R.id.image_auto_planner_deactivation;
      ImageView imageAutoPlannerDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoPlannerDeactivation == null) {
        break missingId;
      }

      id = R.id.include_button_do_not_stop;
      // Looked up as a plain View and then wrapped by the include's binding; if it is absent, id
      // still holds this include's ID for the error below, and the two stop buttons are never
      // checked.
      View includeButtonDoNotStop = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonDoNotStop == null) {
        break missingId;
      }
      AppthemeButtonLayoutLeftTextBinding binding_includeButtonDoNotStop = AppthemeButtonLayoutLeftTextBinding.bind(includeButtonDoNotStop);

      id = R.id.include_button_stop_and_remove_assignments;
      View includeButtonStopAndRemoveAssignments = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonStopAndRemoveAssignments == null) {
        break missingId;
      }
      AppthemeButtonLayoutLeftTextRedBinding binding_includeButtonStopAndRemoveAssignments = AppthemeButtonLayoutLeftTextRedBinding.bind(includeButtonStopAndRemoveAssignments);

      id = R.id.include_button_stop_but_keep_assignments;
      View includeButtonStopButKeepAssignments = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonStopButKeepAssignments == null) {
        break missingId;
      }
      AppthemeButtonLayoutLeftTextRedBinding binding_includeButtonStopButKeepAssignments = AppthemeButtonLayoutLeftTextRedBinding.bind(includeButtonStopButKeepAssignments);

      // The root becomes rootAutoPlannerDeactivation without a lookup; the cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout rootAutoPlannerDeactivation = (LinearLayout) rootView;

      id = R.id.scrollViewAutoPlannerDeactivationLayout;
      ScrollView scrollViewAutoPlannerDeactivationLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAutoPlannerDeactivationLayout == null) {
        break missingId;
      }

      id = R.id.text_auto_planner_deactivation_overlay_header;
      TextView textAutoPlannerDeactivationOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlannerDeactivationOverlayHeader == null) {
        break missingId;
      }

      return new FragmentAutoPlannerDeactivationBinding(rootAutoPlannerDeactivation,
          imageAutoPlannerDeactivation, binding_includeButtonDoNotStop,
          binding_includeButtonStopAndRemoveAssignments,
          binding_includeButtonStopButKeepAssignments, rootAutoPlannerDeactivation,
          scrollViewAutoPlannerDeactivationLayout, textAutoPlannerDeactivationOverlayHeader);
    }
    // Turns the stored ID into its resource name for the exception message, for example
    // com.priverix.sportlinked:id/text_auto_planner_deactivation_overlay_header if that view was
    // the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
