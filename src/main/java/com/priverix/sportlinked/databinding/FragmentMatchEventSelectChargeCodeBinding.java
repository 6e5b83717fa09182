/*
 * Gives typed access to the charge code selection layout, whose root is a ScrollView wrapping one
 * LinearLayout. inflate builds the tree and passes it to bind. bind finds that LinearLayout by id
 * and throws, naming it, if it is absent.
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

public final class FragmentMatchEventSelectChargeCodeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout chargeCodes;

  public FragmentMatchEventSelectChargeCodeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout chargeCodes) {
    this.rootView = rootView;
    this.chargeCodes = chargeCodes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchEventSelectChargeCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchEventSelectChargeCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the ScrollView root itself because attachToRoot is false. Attaching to parent
    // happens afterwards and only when requested.
    View root = inflater.inflate(R.layout.fragment_match_event_select_charge_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchEventSelectChargeCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. Setting id first lets the failure path below name it.
      id = R.id.charge_codes;
      LinearLayout chargeCodes = ViewBindings.findChildViewById(rootView, id);
      if (chargeCodes == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ScrollView.
      return new FragmentMatchEventSelectChargeCodeBinding((ScrollView) rootView, chargeCodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
