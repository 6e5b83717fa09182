/*
 * Gives typed access to the views of the fragment_user_driving_schedule_share_overlay layout, so
 * callers read fields instead of repeating id lookups. Both inflate overloads produce a root view
 * and pass it to bind. bind looks up each required id in a fixed order and wraps the two included
 * button layouts in their own binding objects. It builds the instance only when every lookup
 * succeeds, and the first id that cannot be found ends the search with a NullPointerException
 * naming that id. Every field is final and set once in the constructor, so a binding reflects the
 * view tree as it stood when bind ran.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentUserDrivingScheduleShareOverlayBinding implements ViewBinding {
  /**
   * Same object as rootCoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding of the included close button rather than the view itself;
   * GreyButtonLayoutCenterTextBinding.bind has already required the image and text views inside
   * that include.
   */
  @NonNull
  public final GreyButtonLayoutCenterTextBinding buttonClose;

  /**
   * Binding produced by the included layout's own bind call on the view found under button_share.
   */
  @NonNull
  public final AppthemeButtonLayoutCenterTextBinding buttonShare;

  @NonNull
  public final CardView cardShareOverlay;

  @NonNull
  public final CardView cardShareOverlayLogo;

  @NonNull
  public final ImageView imageNoResultsDriving;

  @NonNull
  public final ImageView imagePreLoginLogo;

  @NonNull
  public final LinearLayout layoutCardShareOverlay;

  @NonNull
  public final LinearLayout layoutCloseShareButtons;

  @NonNull
  public final LinearLayout layoutShareOverlay;

  @NonNull
  public final ConstraintLayout layoutShareOverlayContainer;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it and rootView refer to the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final AppCompatTextView textClubAndTeamName;

  @NonNull
  public final AppCompatTextView textShareOverlayHeader;

  @NonNull
  public final AppCompatTextView textShareOverlayTitle;

  /**
   * Only assigns the references it is given and does no lookups or null checks of its own; the
   * guarantee that every view exists comes from bind.
   */
  public FragmentUserDrivingScheduleShareOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GreyButtonLayoutCenterTextBinding buttonClose,
      @NonNull AppthemeButtonLayoutCenterTextBinding buttonShare, @NonNull CardView cardShareOverlay,
      @NonNull CardView cardShareOverlayLogo, @NonNull ImageView imageNoResultsDriving,
      @NonNull ImageView imagePreLoginLogo, @NonNull LinearLayout layoutCardShareOverlay,
      @NonNull LinearLayout layoutCloseShareButtons, @NonNull LinearLayout layoutShareOverlay,
      @NonNull ConstraintLayout layoutShareOverlayContainer,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull AppCompatTextView textClubAndTeamName,
      @NonNull AppCompatTextView textShareOverlayHeader,
      @NonNull AppCompatTextView textShareOverlayTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonShare = buttonShare;
    this.cardShareOverlay = cardShareOverlay;
    this.cardShareOverlayLogo = cardShareOverlayLogo;
    this.imageNoResultsDriving = imageNoResultsDriving;
    this.imagePreLoginLogo = imagePreLoginLogo;
    this.layoutCardShareOverlay = layoutCardShareOverlay;
    this.layoutCloseShareButtons = layoutCloseShareButtons;
    this.layoutShareOverlay = layoutShareOverlay;
    this.layoutShareOverlayContainer = layoutShareOverlayContainer;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.textClubAndTeamName = textClubAndTeamName;
    this.textShareOverlayHeader = textShareOverlayHeader;
    this.textShareOverlayTitle = textShareOverlayTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDrivingScheduleShareOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDrivingScheduleShareOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that attaching happens here through addView. The
    // parent is still handed over so the inflater can build layout params for the root from it. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_driving_schedule_share_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a required view is missing the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentUserDrivingScheduleShareOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each successful lookup falls through to the next, and a break skips the return to reach the
    // error code after the block, with id still holding the id that failed. For example, if
    // button_close and button_share are found but card_share_overlay is not, id equals
    // R.id.card_share_overlay and the message ends with <package>:id/card_share_overlay.
    missingId: {
      id = R.id.button_close;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }
      // The nested bind runs immediately after its lookup. A view missing inside the include, such
      // as buttonImageView, therefore throws with that nested id before button_share is even
      // checked.
      GreyButtonLayoutCenterTextBinding binding_buttonClose = GreyButtonLayoutCenterTextBinding.bind(buttonClose);

      id = R.id.button_share;
      View buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }
      AppthemeButtonLayoutCenterTextBinding binding_buttonShare = AppthemeButtonLayoutCenterTextBinding.bind(buttonShare);

      id = R.id.card_share_overlay;
      CardView cardShareOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardShareOverlay == null) {
        break missingId;
      }

      id = R.id.card_share_overlay_logo;
      CardView cardShareOverlayLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardShareOverlayLogo == null) {
        break missingId;
      }

      id = R.id.image_no_results_driving;
      ImageView imageNoResultsDriving = ViewBindings.findChildViewById(rootView, id);
      if (imageNoResultsDriving == null) {
        break missingId;
      }

      id = R.id.image_pre_login_logo;
      ImageView imagePreLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imagePreLoginLogo == null) {
        break missingId;
      }

      id = R.id.layout_card_share_overlay;
      LinearLayout layoutCardShareOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardShareOverlay == null) {
        break missingId;
      }

      id = R.id.layout_close_share_buttons;
      LinearLayout layoutCloseShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseShareButtons == null) {
        break missingId;
      }

      id = R.id.layout_share_overlay;
      LinearLayout layoutShareOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareOverlay == null) {
        break missingId;
      }

      id = R.id.layout_share_overlay_container;
      ConstraintLayout layoutShareOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareOverlayContainer == null) {
        break missingId;
      }

      // The root itself serves as this view, so no id lookup or check is made; the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.text_club_and_team_name;
      AppCompatTextView textClubAndTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textClubAndTeamName == null) {
        break missingId;
      }

      id = R.id.text_share_overlay_header;
      AppCompatTextView textShareOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (textShareOverlayHeader == null) {
        break missingId;
      }

      id = R.id.text_share_overlay_title;
      AppCompatTextView textShareOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShareOverlayTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both root fields end up holding the same
      // object.
      return new FragmentUserDrivingScheduleShareOverlayBinding((CoordinatorLayout) rootView,
          binding_buttonClose, binding_buttonShare, cardShareOverlay, cardShareOverlayLogo,
          imageNoResultsDriving, imagePreLoginLogo, layoutCardShareOverlay, layoutCloseShareButtons,
          layoutShareOverlay, layoutShareOverlayContainer, rootCoordinatorLayout, textClubAndTeamName,
          textShareOverlayHeader, textShareOverlayTitle);
    }
    // Turns the numeric id into its package:type/name form for the message; getResourceName throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
