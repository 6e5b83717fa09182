/*
 * Binds the item_share_match_result_header layout into typed fields: a ConstraintLayout root, a
 * score LinearLayout, two included club-logo layouts and six TextViews. inflate creates the view
 * tree and passes the root to bind. bind checks the score container first, then the away and home
 * logos, wrapping each in a LayoutClubLogoBinding, then the six text views. It returns a binding
 * only when every view is found and otherwise throws with the resource name of the first id that
 * failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareMatchResultHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout without container_score reports that id even if other
   * views are absent too.
   */
  @NonNull
  public final LinearLayout containerScore;

  /**
   * Both logo fields use the same binding type and are told apart only by their include ids, away
   * before home.
   */
  @NonNull
  public final LayoutClubLogoBinding includeAwayClubLogo;

  @NonNull
  public final LayoutClubLogoBinding includeHomeClubLogo;

  @NonNull
  public final ConstraintLayout rootItemShareMatchResultHeader;

  /**
   * All six TextViews are required; bind checks them from text_auto_result through text_suspended,
   * the same order as these fields.
   */
  @NonNull
  public final TextView textAutoResult;

  @NonNull
  public final TextView textCancelled;

  @NonNull
  public final TextView textExtension;

  @NonNull
  public final TextView textLiveScore;

  @NonNull
  public final TextView textScorePenalties;

  @NonNull
  public final TextView textSuspended;

  /**
   * Only assigns each argument; bind passes one root object for both ConstraintLayout parameters.
   */
  public ItemShareMatchResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerScore,
      @NonNull LayoutClubLogoBinding includeAwayClubLogo,
      @NonNull LayoutClubLogoBinding includeHomeClubLogo,
      @NonNull ConstraintLayout rootItemShareMatchResultHeader, @NonNull TextView textAutoResult,
      @NonNull TextView textCancelled, @NonNull TextView textExtension,
      @NonNull TextView textLiveScore, @NonNull TextView textScorePenalties,
      @NonNull TextView textSuspended) {
    this.rootView = rootView;
    this.containerScore = containerScore;
    this.includeAwayClubLogo = includeAwayClubLogo;
    this.includeHomeClubLogo = includeHomeClubLogo;
    this.rootItemShareMatchResultHeader = rootItemShareMatchResultHeader;
    this.textAutoResult = textAutoResult;
    this.textCancelled = textCancelled;
    this.textExtension = textExtension;
    this.textLiveScore = textLiveScore;
    this.textScorePenalties = textScorePenalties;
    this.textSuspended = textSuspended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; addView attaches the root
   * afterwards when asked, and attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemShareMatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_match_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMatchResultHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the block knows which id failed.
    int id;
    // Every failed check breaks to the throw after this block; the block ends normally only
    // through the return.
    missingId: {
      id = R.id.container_score;
      LinearLayout containerScore = ViewBindings.findChildViewById(rootView, id);
      if (containerScore == null) {
        break missingId;
      }

      id = R.id.include_away_club_logo;
      View includeAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeAwayClubLogo == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so an exception from LayoutClubLogoBinding.bind propagates
      // before the home logo or any text view is checked.
      LayoutClubLogoBinding binding_includeAwayClubLogo = LayoutClubLogoBinding.bind(includeAwayClubLogo);

      id = R.id.include_home_club_logo;
      View includeHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeClubLogo == null) {
        break missingId;
      }
      LayoutClubLogoBinding binding_includeHomeClubLogo = LayoutClubLogoBinding.bind(includeHomeClubLogo);

      // The root needs no lookup, but the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout rootItemShareMatchResultHeader = (ConstraintLayout) rootView;

      id = R.id.text_auto_result;
      TextView textAutoResult = ViewBindings.findChildViewById(rootView, id);
      if (textAutoResult == null) {
        break missingId;
      }

      id = R.id.text_cancelled;
      TextView textCancelled = ViewBindings.findChildViewById(rootView, id);
      if (textCancelled == null) {
        break missingId;
      }

      id = R.id.text_extension;
      TextView textExtension = ViewBindings.findChildViewById(rootView, id);
      if (textExtension == null) {
        break missingId;
      }

      id = R.id.text_live_score;
      TextView textLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (textLiveScore == null) {
        break missingId;
      }

      id = R.id.text_score_penalties;
      TextView textScorePenalties = ViewBindings.findChildViewById(rootView, id);
      if (textScorePenalties == null) {
        break missingId;
      }

      id = R.id.text_suspended;
      TextView textSuspended = ViewBindings.findChildViewById(rootView, id);
      if (textSuspended == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed twice, as rootView and as
      // rootItemShareMatchResultHeader.
      return new ItemShareMatchResultHeaderBinding((ConstraintLayout) rootView, containerScore,
          binding_includeAwayClubLogo, binding_includeHomeClubLogo, rootItemShareMatchResultHeader,
          textAutoResult, textCancelled, textExtension, textLiveScore, textScorePenalties,
          textSuspended);
    }
    // Example: if every view through text_live_score is found but text_score_penalties is absent,
    // id equals R.id.text_score_penalties and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
