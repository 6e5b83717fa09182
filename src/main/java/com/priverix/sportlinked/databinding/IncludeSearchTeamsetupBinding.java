/*
 * Binds the include_search_teamsetup layout: a root LinearLayout containing a RadioGroup and two
 * AppCompatRadioButton children, each held in a final field. inflate creates the tree and
 * delegates to bind. bind resolves all three children by ID in a fixed order and constructs the
 * binding only when every one is found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeSearchTeamsetupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton player;

  @NonNull
  public final RadioGroup searchTarget;

  @NonNull
  public final AppCompatRadioButton staff;

  public IncludeSearchTeamsetupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton player, @NonNull RadioGroup searchTarget,
      @NonNull AppCompatRadioButton staff) {
    this.rootView = rootView;
    this.player = player;
    this.searchTarget = searchTarget;
    this.staff = staff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchTeamsetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchTeamsetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout root and not parent. When attachToParent is
    // true the root is added by hand, so a null parent then fails on addView.
    View root = inflater.inflate(R.layout.include_search_teamsetup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchTeamsetupBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order player, search_target, staff, and id always holds the one being
    // searched. If player and search_target exist but staff does not, the block breaks with id
    // equal to R.id.staff, and the message names that ID.
    missingId: {
      id = R.id.player;
      AppCompatRadioButton player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.search_target;
      RadioGroup searchTarget = ViewBindings.findChildViewById(rootView, id);
      if (searchTarget == null) {
        break missingId;
      }

      id = R.id.staff;
      AppCompatRadioButton staff = ViewBindings.findChildViewById(rootView, id);
      if (staff == null) {
        break missingId;
      }

      return new IncludeSearchTeamsetupBinding((LinearLayout) rootView, player, searchTarget,
          staff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
