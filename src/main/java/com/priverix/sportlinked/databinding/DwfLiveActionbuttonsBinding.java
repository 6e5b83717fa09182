/*
 * Binds the dwf_live_actionbuttons layout: a LinearLayout root holding fifteen RelativeLayout
 * children with IDs action_1 to action_15, each exposed as a typed field. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up every child in a fixed order and
 * builds the binding only when all fifteen are found. actionButtons and rootView hold the same
 * root object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class DwfLiveActionbuttonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout action1;

  @NonNull
  public final RelativeLayout action10;

  @NonNull
  public final RelativeLayout action11;

  @NonNull
  public final RelativeLayout action12;

  @NonNull
  public final RelativeLayout action13;

  @NonNull
  public final RelativeLayout action14;

  @NonNull
  public final RelativeLayout action15;

  @NonNull
  public final RelativeLayout action2;

  @NonNull
  public final RelativeLayout action3;

  @NonNull
  public final RelativeLayout action4;

  @NonNull
  public final RelativeLayout action5;

  @NonNull
  public final RelativeLayout action6;

  @NonNull
  public final RelativeLayout action7;

  @NonNull
  public final RelativeLayout action8;

  @NonNull
  public final RelativeLayout action9;

  @NonNull
  public final LinearLayout actionButtons;

  /**
   * Parameters follow the field order: action1, then action10 to action15, then action2 to
   * action9, which is the names sorted as text rather than by number. All fifteen RelativeLayout
   * arguments share one type, so a swapped pair compiles without error and a caller building the
   * binding by hand must keep this order.
   */
  public DwfLiveActionbuttonsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout action1,
      @NonNull RelativeLayout action10, @NonNull RelativeLayout action11,
      @NonNull RelativeLayout action12, @NonNull RelativeLayout action13,
      @NonNull RelativeLayout action14, @NonNull RelativeLayout action15,
      @NonNull RelativeLayout action2, @NonNull RelativeLayout action3,
      @NonNull RelativeLayout action4, @NonNull RelativeLayout action5,
      @NonNull RelativeLayout action6, @NonNull RelativeLayout action7,
      @NonNull RelativeLayout action8, @NonNull RelativeLayout action9,
      @NonNull LinearLayout actionButtons) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action10 = action10;
    this.action11 = action11;
    this.action12 = action12;
    this.action13 = action13;
    this.action14 = action14;
    this.action15 = action15;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
    this.action5 = action5;
    this.action6 = action6;
    this.action7 = action7;
    this.action8 = action8;
    this.action9 = action9;
    this.actionButtons = actionButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwfLiveActionbuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwfLiveActionbuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, while false makes
    // inflate return the root itself. Attaching is then done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dwf_live_actionbuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwfLiveActionbuttonsBinding bind(@NonNull View rootView) {
    // id always holds the last ID searched for. When a lookup returns null, the break leaves the
    // labeled block and the exception after it names exactly that first missing view. For example,
    // if action_1 and action_10 exist but action_11 does not, the lookups stop at action_11 and
    // the message carries its resource name.
    int id;
    missingId: {
      id = R.id.action_1;
      RelativeLayout action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action_10;
      RelativeLayout action10 = ViewBindings.findChildViewById(rootView, id);
      if (action10 == null) {
        break missingId;
      }

      id = R.id.action_11;
      RelativeLayout action11 = ViewBindings.findChildViewById(rootView, id);
      if (action11 == null) {
        break missingId;
      }

      id = R.id.action_12;
      RelativeLayout action12 = ViewBindings.findChildViewById(rootView, id);
      if (action12 == null) {
        break missingId;
      }

      id = R.id.action_13;
      RelativeLayout action13 = ViewBindings.findChildViewById(rootView, id);
      if (action13 == null) {
        break missingId;
      }

      id = R.id.action_14;
      RelativeLayout action14 = ViewBindings.findChildViewById(rootView, id);
      if (action14 == null) {
        break missingId;
      }

      id = R.id.action_15;
      RelativeLayout action15 = ViewBindings.findChildViewById(rootView, id);
      if (action15 == null) {
        break missingId;
      }

      id = R.id.action_2;
      RelativeLayout action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action_3;
      RelativeLayout action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action_4;
      RelativeLayout action4 = ViewBindings.findChildViewById(rootView, id);
      if (action4 == null) {
        break missingId;
      }

      id = R.id.action_5;
      RelativeLayout action5 = ViewBindings.findChildViewById(rootView, id);
      if (action5 == null) {
        break missingId;
      }

      id = R.id.action_6;
      RelativeLayout action6 = ViewBindings.findChildViewById(rootView, id);
      if (action6 == null) {
        break missingId;
      }

      id = R.id.action_7;
      RelativeLayout action7 = ViewBindings.findChildViewById(rootView, id);
      if (action7 == null) {
        break missingId;
      }

      id = R.id.action_8;
      RelativeLayout action8 = ViewBindings.findChildViewById(rootView, id);
      if (action8 == null) {
        break missingId;
      }

      id = R.id.action_9;
      RelativeLayout action9 = ViewBindings.findChildViewById(rootView, id);
      if (action9 == null) {
        break missingId;
      }

      // No lookup is needed here: actionButtons is the root itself, so the same LinearLayout is
      // stored both here and in rootView. The cast throws ClassCastException if bind is given a
      // root that is not a LinearLayout.
      LinearLayout actionButtons = (LinearLayout) rootView;

      return new DwfLiveActionbuttonsBinding((LinearLayout) rootView, action1, action10, action11,
          action12, action13, action14, action15, action2, action3, action4, action5, action6,
          action7, action8, action9, actionButtons);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package-qualified
    // resource name for the message, and the NullPointerException reports a layout that lacks a
    // required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
