/*
 * Binds the union activity details layout, exposing its FrameLayout root and twenty-six children:
 * ImageViews, TextViews, LinearLayout and TableRow containers, one Button and one
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the children one at a time, in alphabetical order of their ids, and stops at the first
 * missing one with an exception. It therefore builds an instance only when every view was found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentUnionactivityDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final TextView checkLabel;

  @NonNull
  public final TextView checkTypeNone;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView doubleCheck;

  @NonNull
  public final LinearLayout doubleCheckIconContainer;

  @NonNull
  public final TextView doubleCheckLabel;

  @NonNull
  public final Button fullList;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout manager;

  @NonNull
  public final TextView parentActivity;

  @NonNull
  public final TableRow parentActivityContainer;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final ImageView registrationIcon;

  @NonNull
  public final TextView registrationStatus;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalCheck;

  @NonNull
  public final TextView totalDoubleCheck;

  @NonNull
  public final TextView totalUnregistered;

  @NonNull
  public final ImageView unregistered;

  @NonNull
  public final TextView unregisteredLabel;

  @NonNull
  public final TextView website;

  @NonNull
  public final TableRow websiteContainer;

  /**
   * Stores the references as given, without checks; bind provides the non-null guarantee by
   * calling this only after every lookup succeeded. Arguments follow the field order, so adding a
   * view means updating the field list, this parameter list, these assignments and bind together.
   */
  public FragmentUnionactivityDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView check, @NonNull LinearLayout checkContainer,
      @NonNull TextView checkLabel, @NonNull TextView checkTypeNone, @NonNull TextView day,
      @NonNull ImageView doubleCheck, @NonNull LinearLayout doubleCheckIconContainer,
      @NonNull TextView doubleCheckLabel, @NonNull Button fullList, @NonNull LinearLayout location,
      @NonNull LinearLayout manager, @NonNull TextView parentActivity,
      @NonNull TableRow parentActivityContainer, @NonNull ImageView qr,
      @NonNull LinearLayout qrContainer, @NonNull ImageView registrationIcon,
      @NonNull TextView registrationStatus, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView time, @NonNull TextView totalCheck, @NonNull TextView totalDoubleCheck,
      @NonNull TextView totalUnregistered, @NonNull ImageView unregistered,
      @NonNull TextView unregisteredLabel, @NonNull TextView website,
      @NonNull TableRow websiteContainer) {
    this.rootView = rootView;
    this.check = check;
    this.checkContainer = checkContainer;
    this.checkLabel = checkLabel;
    this.checkTypeNone = checkTypeNone;
    this.day = day;
    this.doubleCheck = doubleCheck;
    this.doubleCheckIconContainer = doubleCheckIconContainer;
    this.doubleCheckLabel = doubleCheckLabel;
    this.fullList = fullList;
    this.location = location;
    this.manager = manager;
    this.parentActivity = parentActivity;
    this.parentActivityContainer = parentActivityContainer;
    this.qr = qr;
    this.qrContainer = qrContainer;
    this.registrationIcon = registrationIcon;
    this.registrationStatus = registrationStatus;
    this.swipeContainer = swipeContainer;
    this.time = time;
    this.totalCheck = totalCheck;
    this.totalDoubleCheck = totalDoubleCheck;
    this.totalUnregistered = totalUnregistered;
    this.unregistered = unregistered;
    this.unregisteredLabel = unregisteredLabel;
    this.website = website;
    this.websiteContainer = websiteContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, narrowing the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentUnionactivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionactivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below controls attachment. attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_unionactivity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionactivityDetailsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Twenty-six lookups follow. Each assigns its id first, resolves it beneath rootView, and
    // breaks out on null. Order matters only for which view the error names: if both qr and
    // website were absent, qr is reported because it is looked up first.
    missingId: {
      id = R.id.check;
      // findChildViewById is generic, so its result takes the declared type. A view of another
      // class under this id throws ClassCastException rather than breaking out.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.check_container;
      LinearLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.check_label;
      TextView checkLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkLabel == null) {
        break missingId;
      }

      id = R.id.check_type_none;
      TextView checkTypeNone = ViewBindings.findChildViewById(rootView, id);
      if (checkTypeNone == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.double_check;
      ImageView doubleCheck = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheck == null) {
        break missingId;
      }

      id = R.id.double_check_icon_container;
      LinearLayout doubleCheckIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckIconContainer == null) {
        break missingId;
      }

      id = R.id.double_check_label;
      TextView doubleCheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckLabel == null) {
        break missingId;
      }

      id = R.id.full_list;
      // full_list is the only Button here, so its id must be on a Button or a subclass.
      Button fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.location;
      // location and manager are bound as LinearLayout containers rather than text views, so their
      // ids must be on LinearLayouts.
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.manager;
      LinearLayout manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.parent_activity;
      TextView parentActivity = ViewBindings.findChildViewById(rootView, id);
      if (parentActivity == null) {
        break missingId;
      }

      id = R.id.parent_activity_container;
      // parent_activity_container and website_container are typed TableRow, so those ids must be
      // on TableRow views.
      TableRow parentActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentActivityContainer == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.qr_container;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.registration_icon;
      ImageView registrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (registrationIcon == null) {
        break missingId;
      }

      id = R.id.registration_status;
      TextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // swipeContainer is the one camelCase id here. The lookup uses R.id.swipeContainer exactly,
      // so the layout must keep that spelling.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_check;
      TextView totalCheck = ViewBindings.findChildViewById(rootView, id);
      if (totalCheck == null) {
        break missingId;
      }

      id = R.id.total_double_check;
      TextView totalDoubleCheck = ViewBindings.findChildViewById(rootView, id);
      if (totalDoubleCheck == null) {
        break missingId;
      }

      id = R.id.total_unregistered;
      TextView totalUnregistered = ViewBindings.findChildViewById(rootView, id);
      if (totalUnregistered == null) {
        break missingId;
      }

      id = R.id.unregistered;
      ImageView unregistered = ViewBindings.findChildViewById(rootView, id);
      if (unregistered == null) {
        break missingId;
      }

      id = R.id.unregistered_label;
      TextView unregisteredLabel = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredLabel == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_container;
      TableRow websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-six children were found. The cast requires rootView to be a
      // FrameLayout and otherwise throws ClassCastException.
      return new FragmentUnionactivityDetailsBinding((FrameLayout) rootView, check, checkContainer,
          checkLabel, checkTypeNone, day, doubleCheck, doubleCheckIconContainer, doubleCheckLabel,
          fullList, location, manager, parentActivity, parentActivityContainer, qr, qrContainer,
          registrationIcon, registrationStatus, swipeContainer, time, totalCheck, totalDoubleCheck,
          totalUnregistered, unregistered, unregisteredLabel, website, websiteContainer);
    }
    // Control gets here only through a break, with id naming the missing view. getResourceName
    // turns it into a full package:id/entry name, so a missing website_container gives a message
    // ending in id/website_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
