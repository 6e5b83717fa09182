/*
 * Holds typed references to the views of the auto-planner confirmation layout that carry an ID, so
 * callers reach them without repeated lookups. inflate builds
 * R.layout.fragment_auto_planner_confirmation and passes its root to bind, and bind can also be
 * called on a view tree already built from that layout. bind resolves each ID in a fixed order and
 * throws at the first one that is absent, so an instance exists only when all fourteen child
 * references were found. The fields are final and all point into the tree returned by getRoot.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class FragmentAutoPlannerConfirmationBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts the root it is given to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollViewConfirmationLayout;

  @NonNull
  public final TextView textViewConfirmationSectionHeader;

  @NonNull
  public final ImageView autoPlannerConfirmationSectionImage;

  @NonNull
  public final TableLayout layoutInfoMessage;

  @NonNull
  public final TextView infoMessage1;

  /**
   * Declared as CircleImageView, unlike the other two message icons; if the view under this ID has
   * another type, the assignment in bind fails with ClassCastException instead of the null check
   * reporting it.
   */
  @NonNull
  public final CircleImageView infoMessage1ImageView;

  @NonNull
  public final TextView infoMessage2;

  @NonNull
  public final ImageView infoMessage2ImageView;

  @NonNull
  public final TextView infoMessage3;

  @NonNull
  public final ImageView infoMessage3ImageView;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  /**
   * Wrapper for an included button layout; the button's inner views are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final AppthemeButtonLayoutLeftTextBinding includeDrivingScheduleButton;

  /**
   * Parameters follow a different order from the field declarations, and several share a type
   * (three TextViews, three TableRows), so swapped arguments compile but bind the wrong views;
   * bind passes them in exactly this order.
   */
  public FragmentAutoPlannerConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView autoPlannerConfirmationSectionImage,
      @NonNull AppthemeButtonLayoutLeftTextBinding includeDrivingScheduleButton,
      @NonNull TextView infoMessage1, @NonNull CircleImageView infoMessage1ImageView,
      @NonNull TextView infoMessage2, @NonNull ImageView infoMessage2ImageView,
      @NonNull TextView infoMessage3, @NonNull ImageView infoMessage3ImageView,
      @NonNull TableLayout layoutInfoMessage, @NonNull TableRow row1, @NonNull TableRow row2,
      @NonNull TableRow row3, @NonNull ScrollView scrollViewConfirmationLayout,
      @NonNull TextView textViewConfirmationSectionHeader) {
    this.rootView = rootView;
    this.scrollViewConfirmationLayout = scrollViewConfirmationLayout;
    this.textViewConfirmationSectionHeader = textViewConfirmationSectionHeader;
    this.autoPlannerConfirmationSectionImage = autoPlannerConfirmationSectionImage;
    this.layoutInfoMessage = layoutInfoMessage;
    this.infoMessage1 = infoMessage1;
    this.infoMessage1ImageView = infoMessage1ImageView;
    this.infoMessage2 = infoMessage2;
    this.infoMessage2ImageView = infoMessage2ImageView;
    this.infoMessage3 = infoMessage3;
    this.infoMessage3ImageView = infoMessage3ImageView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.includeDrivingScheduleButton = includeDrivingScheduleButton;
  }

  /**
   * Returns the view bind received, not a copy, so it is the tree every field points into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root element have no container to resolve
   * against, and the view is left detached.
   */
  @NonNull
  public static FragmentAutoPlannerConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent, which bind needs; the parent only supplies fitting layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_auto_planner_confirmation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the view is added at the end of its
      // children after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this variable still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path after it; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.autoPlannerConfirmationSectionImage;
      ImageView autoPlannerConfirmationSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (autoPlannerConfirmationSectionImage == null) {
        break missingId;
      }

      // The include is looked up as a plain View; if it is absent, id already holds
      // R.id.includeDrivingScheduleButton and none of the views after it are checked.
      id = R.id.includeDrivingScheduleButton;
      View includeDrivingScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (includeDrivingScheduleButton == null) {
        break missingId;
      }
      // Wraps the include's root, so the button's inner views are reached through that binding
      // object.
      AppthemeButtonLayoutLeftTextBinding binding_includeDrivingScheduleButton = AppthemeButtonLayoutLeftTextBinding.bind(includeDrivingScheduleButton);

      id = R.id.infoMessage1;
      TextView infoMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage1 == null) {
        break missingId;
      }

      id = R.id.infoMessage1ImageView;
      CircleImageView infoMessage1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage1ImageView == null) {
        break missingId;
      }

      id = R.id.infoMessage2;
      TextView infoMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage2 == null) {
        break missingId;
      }

      id = R.id.infoMessage2ImageView;
      ImageView infoMessage2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage2ImageView == null) {
        break missingId;
      }

      id = R.id.infoMessage3;
      TextView infoMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage3 == null) {
        break missingId;
      }

      id = R.id.infoMessage3ImageView;
      ImageView infoMessage3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage3ImageView == null) {
        break missingId;
      }

      id = R.id.layoutInfoMessage;
      TableLayout layoutInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMessage == null) {
        break missingId;
      }

      id = R.id.row1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.scrollViewConfirmationLayout;
      ScrollView scrollViewConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.textViewConfirmationSectionHeader;
      TextView textViewConfirmationSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfirmationSectionHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout; the
      // arguments follow the constructor's parameter order.
      return new FragmentAutoPlannerConfirmationBinding((LinearLayout) rootView,
          autoPlannerConfirmationSectionImage, binding_includeDrivingScheduleButton, infoMessage1,
          infoMessage1ImageView, infoMessage2, infoMessage2ImageView, infoMessage3,
          infoMessage3ImageView, layoutInfoMessage, row1, row2, row3, scrollViewConfirmationLayout,
          textViewConfirmationSectionHeader);
    }
    // Converts the numeric ID into its resource name, for example com.priverix.sportlinked:id/row2
    // when the row2 lookup broke out, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind receive it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
