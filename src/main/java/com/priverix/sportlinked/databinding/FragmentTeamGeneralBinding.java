/*
 * Binds layout fragment_team_general and exposes its FrameLayout root plus eight child views:
 * LinearLayout containers, a header TextView and a NestedScrollView. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all eight are found. Otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentTeamGeneralBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout ad;

  /**
   * Filled from id ad_2 in bind; the field name drops the underscore, so searching the layout for
   * "ad2" will not find it.
   */
  @NonNull
  public final LinearLayout ad2;

  @NonNull
  public final LinearLayout adSponsor;

  @NonNull
  public final TextView adSponsorHeader;

  @NonNull
  public final LinearLayout guests;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selection;

  @NonNull
  public final LinearLayout staff;

  /**
   * Stores the given views without checks; only bind ensures they were found in the same tree.
   */
  public FragmentTeamGeneralBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ad,
      @NonNull LinearLayout ad2, @NonNull LinearLayout adSponsor,
      @NonNull TextView adSponsorHeader, @NonNull LinearLayout guests,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selection,
      @NonNull LinearLayout staff) {
    this.rootView = rootView;
    this.ad = ad;
    this.ad2 = ad2;
    this.adSponsor = adSponsor;
    this.adSponsorHeader = adSponsorHeader;
    this.guests = guests;
    this.scrollView = scrollView;
    this.selection = selection;
    this.staff = staff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout's own root rather than
    // the parent. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_team_general, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly; a
      // later failure in bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamGeneralBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. The return
    // inside is reached only when all lookups succeed.
    missingId: {
      // Ids are set in this order before each lookup, so if ad and staff are both missing, only ad
      // is reported.
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_2;
      LinearLayout ad2 = ViewBindings.findChildViewById(rootView, id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.ad_sponsor;
      LinearLayout adSponsor = ViewBindings.findChildViewById(rootView, id);
      if (adSponsor == null) {
        break missingId;
      }

      id = R.id.ad_sponsor_header;
      TextView adSponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (adSponsorHeader == null) {
        break missingId;
      }

      id = R.id.guests;
      LinearLayout guests = ViewBindings.findChildViewById(rootView, id);
      if (guests == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assigned to NestedScrollView, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selection;
      LinearLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.staff;
      LinearLayout staff = ViewBindings.findChildViewById(rootView, id);
      if (staff == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight children are found; a root of another
      // type fails here with ClassCastException.
      return new FragmentTeamGeneralBinding((FrameLayout) rootView, ad, ad2, adSponsor,
          adSponsorHeader, guests, scrollView, selection, staff);
    }
    // The name has package:type/entry form, so a missing ad_2 yields "Missing required view with
    // ID: com.priverix.sportlinked:id/ad_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
