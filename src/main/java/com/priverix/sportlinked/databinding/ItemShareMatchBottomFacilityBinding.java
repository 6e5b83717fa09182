/*
 * Binds the item_share_match_bottom_facility layout, a LinearLayout root holding a title and a
 * subtitle TextView, into typed fields. inflate creates the layout and hands its root to bind.
 * bind requires both text views, returning the binding when they exist and otherwise throwing with
 * the name of the first id it could not find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareMatchBottomFacilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout rootItemShareMatchBottomFacility;

  @NonNull
  public final TextView textFacilitySubtitle;

  @NonNull
  public final TextView textFacilityTitle;

  public ItemShareMatchBottomFacilityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItemShareMatchBottomFacility,
      @NonNull TextView textFacilitySubtitle, @NonNull TextView textFacilityTitle) {
    this.rootView = rootView;
    this.rootItemShareMatchBottomFacility = rootItemShareMatchBottomFacility;
    this.textFacilitySubtitle = textFacilitySubtitle;
    this.textFacilityTitle = textFacilityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMatchBottomFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; addView attaches the root
   * afterwards, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemShareMatchBottomFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_match_bottom_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMatchBottomFacilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before either text view is checked.
      LinearLayout rootItemShareMatchBottomFacility = (LinearLayout) rootView;

      // The subtitle is looked up before the title, so when both are absent the exception names
      // text_facility_subtitle.
      id = R.id.text_facility_subtitle;
      TextView textFacilitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFacilitySubtitle == null) {
        break missingId;
      }

      id = R.id.text_facility_title;
      TextView textFacilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityTitle == null) {
        break missingId;
      }

      return new ItemShareMatchBottomFacilityBinding((LinearLayout) rootView,
          rootItemShareMatchBottomFacility, textFacilitySubtitle, textFacilityTitle);
    }
    // id still holds the failed lookup, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
