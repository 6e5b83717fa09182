/*
 * Binds the item_share_match_header_match_day layout into typed fields: a ConstraintLayout root, a
 * time TextView and two included club-logo layouts held as LayoutClubLogoBinding objects. inflate
 * creates the view tree and hands the root to bind. bind finds the away logo, then the home logo,
 * then the time text, and wraps each logo in its own binding as soon as it is found. Any id it
 * cannot find ends the lookups with an exception naming that id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareMatchHeaderMatchDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Away and home logos share one binding type; bind tells them apart only by include id, so
   * swapping the ids in the layout swaps these fields.
   */
  @NonNull
  public final LayoutClubLogoBinding includeAwayClubLogo;

  @NonNull
  public final LayoutClubLogoBinding includeHomeClubLogo;

  @NonNull
  public final ConstraintLayout rootItemShareMatchHeaderMatchDay;

  @NonNull
  public final TextView textTime;

  public ItemShareMatchHeaderMatchDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutClubLogoBinding includeAwayClubLogo,
      @NonNull LayoutClubLogoBinding includeHomeClubLogo,
      @NonNull ConstraintLayout rootItemShareMatchHeaderMatchDay, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.includeAwayClubLogo = includeAwayClubLogo;
    this.includeHomeClubLogo = includeHomeClubLogo;
    this.rootItemShareMatchHeaderMatchDay = rootItemShareMatchHeaderMatchDay;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMatchHeaderMatchDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareMatchHeaderMatchDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters, then
    // attaches by addView; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_share_match_header_match_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMatchHeaderMatchDayBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and goes to the throw, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.include_away_club_logo;
      View includeAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeAwayClubLogo == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, so an exception from
      // LayoutClubLogoBinding.bind propagates before the home logo is looked up.
      LayoutClubLogoBinding binding_includeAwayClubLogo = LayoutClubLogoBinding.bind(includeAwayClubLogo);

      id = R.id.include_home_club_logo;
      View includeHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeClubLogo == null) {
        break missingId;
      }
      LayoutClubLogoBinding binding_includeHomeClubLogo = LayoutClubLogoBinding.bind(includeHomeClubLogo);

      // The root needs no lookup, but the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout rootItemShareMatchHeaderMatchDay = (ConstraintLayout) rootView;

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemShareMatchHeaderMatchDayBinding((ConstraintLayout) rootView,
          binding_includeAwayClubLogo, binding_includeHomeClubLogo, rootItemShareMatchHeaderMatchDay,
          textTime);
    }
    // Example: with both logos present and text_time absent, id equals R.id.text_time and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
