/*
 * Ties the views of the team_manager_share_submenu_screen layout to typed fields, so callers can
 * reach them without their own findViewById calls. inflate builds the view tree and hands its root
 * to bind. bind looks up every required child by resource ID in a fixed order, then either builds
 * the holder through the constructor or throws at the first absent ID. The views fall into four
 * groups with the suffixes Attendance, Share, Time and Transport, and each group has name text,
 * function text and two images.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class TeamManagerShareSubmenuScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to LinearLayout, so this is that same
   * object, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field is final and set once in the constructor. The fields point at the live views, so
   * reading one later reflects whatever the screen has since changed on that view.
   */
  @NonNull
  public final TextView firstNameAttendance;

  @NonNull
  public final TextView firstNameShare;

  @NonNull
  public final TextView firstNameTime;

  @NonNull
  public final TextView firstNameTransport;

  @NonNull
  public final TextView functionAttendance;

  @NonNull
  public final TextView functionShare;

  @NonNull
  public final TextView functionTime;

  @NonNull
  public final TextView functionTransport;

  @NonNull
  public final ImageView imageViewAttendance;

  @NonNull
  public final ImageView imageViewMoreAttendance;

  @NonNull
  public final ImageView imageViewMoreShare;

  @NonNull
  public final ImageView imageViewMoreTime;

  @NonNull
  public final ImageView imageViewMoreTransport;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageViewTime;

  @NonNull
  public final ImageView imageViewTransport;

  @NonNull
  public final ConstraintLayout layoutAttendance;

  @NonNull
  public final ConstraintLayout layoutMatchDay;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutTransport;

  @NonNull
  public final LinearLayout nameRowAttendance;

  @NonNull
  public final LinearLayout nameRowTime;

  @NonNull
  public final LinearLayout nameRowTransport;

  @NonNull
  public final LinearLayout nameShare;

  /**
   * Stores the given references without looking anything up or checking them, so a caller using
   * the constructor directly must supply matching views. bind is the path that checks each view
   * first.
   */
  public TeamManagerShareSubmenuScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstNameAttendance, @NonNull TextView firstNameShare,
      @NonNull TextView firstNameTime, @NonNull TextView firstNameTransport,
      @NonNull TextView functionAttendance, @NonNull TextView functionShare,
      @NonNull TextView functionTime, @NonNull TextView functionTransport,
      @NonNull ImageView imageViewAttendance, @NonNull ImageView imageViewMoreAttendance,
      @NonNull ImageView imageViewMoreShare, @NonNull ImageView imageViewMoreTime,
      @NonNull ImageView imageViewMoreTransport, @NonNull ImageView imageViewShare,
      @NonNull ImageView imageViewTime, @NonNull ImageView imageViewTransport,
      @NonNull ConstraintLayout layoutAttendance, @NonNull ConstraintLayout layoutMatchDay,
      @NonNull ConstraintLayout layoutTime, @NonNull ConstraintLayout layoutTransport,
      @NonNull LinearLayout nameRowAttendance, @NonNull LinearLayout nameRowTime,
      @NonNull LinearLayout nameRowTransport, @NonNull LinearLayout nameShare) {
    this.rootView = rootView;
    this.firstNameAttendance = firstNameAttendance;
    this.firstNameShare = firstNameShare;
    this.firstNameTime = firstNameTime;
    this.firstNameTransport = firstNameTransport;
    this.functionAttendance = functionAttendance;
    this.functionShare = functionShare;
    this.functionTime = functionTime;
    this.functionTransport = functionTransport;
    this.imageViewAttendance = imageViewAttendance;
    this.imageViewMoreAttendance = imageViewMoreAttendance;
    this.imageViewMoreShare = imageViewMoreShare;
    this.imageViewMoreTime = imageViewMoreTime;
    this.imageViewMoreTransport = imageViewMoreTransport;
    this.imageViewShare = imageViewShare;
    this.imageViewTime = imageViewTime;
    this.imageViewTransport = imageViewTransport;
    this.layoutAttendance = layoutAttendance;
    this.layoutMatchDay = layoutMatchDay;
    this.layoutTime = layoutTime;
    this.layoutTransport = layoutTransport;
    this.nameRowAttendance = nameRowAttendance;
    this.nameRowTime = nameRowTime;
    this.nameRowTransport = nameRowTransport;
    this.nameShare = nameShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout parameters are not applied and the
   * root is not attached anywhere. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static TeamManagerShareSubmenuScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManagerShareSubmenuScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root, and attaching is
    // forced off. That way inflate returns the new root rather than the parent, and the new root
    // is the view bind needs.
    View root = inflater.inflate(R.layout.team_manager_share_submenu_screen, parent, false);
    // Attaching is done by hand instead. With attachToParent true, a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManagerShareSubmenuScreenBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below it. Reaching
    // the return at the end of the block means all 24 child views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the order is reported. For example, if first_name_Time and name_Share are both missing,
      // the first two lookups succeed, the third breaks with id set to R.id.first_name_Time, and
      // name_Share is never checked.
      id = R.id.first_name_Attendance;
      // findChildViewById searches below rootView and yields null when no view has this ID. The
      // declared type is applied unchecked, so a view of another class under this ID fails with a
      // ClassCastException instead of the missing-view error.
      TextView firstNameAttendance = ViewBindings.findChildViewById(rootView, id);
      if (firstNameAttendance == null) {
        break missingId;
      }

      id = R.id.first_name_Share;
      TextView firstNameShare = ViewBindings.findChildViewById(rootView, id);
      if (firstNameShare == null) {
        break missingId;
      }

      id = R.id.first_name_Time;
      TextView firstNameTime = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTime == null) {
        break missingId;
      }

      id = R.id.first_name_Transport;
      TextView firstNameTransport = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTransport == null) {
        break missingId;
      }

      id = R.id.function_Attendance;
      TextView functionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (functionAttendance == null) {
        break missingId;
      }

      id = R.id.function_Share;
      TextView functionShare = ViewBindings.findChildViewById(rootView, id);
      if (functionShare == null) {
        break missingId;
      }

      id = R.id.function_Time;
      TextView functionTime = ViewBindings.findChildViewById(rootView, id);
      if (functionTime == null) {
        break missingId;
      }

      id = R.id.function_Transport;
      TextView functionTransport = ViewBindings.findChildViewById(rootView, id);
      if (functionTransport == null) {
        break missingId;
      }

      id = R.id.imageViewAttendance;
      ImageView imageViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttendance == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Attendance;
      ImageView imageViewMoreAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreAttendance == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Share;
      ImageView imageViewMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreShare == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Time;
      ImageView imageViewMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreTime == null) {
        break missingId;
      }

      id = R.id.imageViewMore_Transport;
      ImageView imageViewMoreTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreTransport == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      id = R.id.imageViewTransport;
      ImageView imageViewTransport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTransport == null) {
        break missingId;
      }

      id = R.id.layoutAttendance;
      ConstraintLayout layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }

      id = R.id.layoutMatchDay;
      ConstraintLayout layoutMatchDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchDay == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTransport;
      ConstraintLayout layoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransport == null) {
        break missingId;
      }

      id = R.id.name_row_Attendance;
      LinearLayout nameRowAttendance = ViewBindings.findChildViewById(rootView, id);
      if (nameRowAttendance == null) {
        break missingId;
      }

      id = R.id.name_row_Time;
      LinearLayout nameRowTime = ViewBindings.findChildViewById(rootView, id);
      if (nameRowTime == null) {
        break missingId;
      }

      id = R.id.name_row_Transport;
      LinearLayout nameRowTransport = ViewBindings.findChildViewById(rootView, id);
      if (nameRowTransport == null) {
        break missingId;
      }

      id = R.id.name_Share;
      LinearLayout nameShare = ViewBindings.findChildViewById(rootView, id);
      if (nameShare == null) {
        break missingId;
      }

      // bind never checks the root's type beforehand, so a root that is not a LinearLayout throws
      // a ClassCastException at this cast even when every child was found.
      return new TeamManagerShareSubmenuScreenBinding((LinearLayout) rootView, firstNameAttendance,
          firstNameShare, firstNameTime, firstNameTransport, functionAttendance, functionShare,
          functionTime, functionTransport, imageViewAttendance, imageViewMoreAttendance,
          imageViewMoreShare, imageViewMoreTime, imageViewMoreTransport, imageViewShare,
          imageViewTime, imageViewTransport, layoutAttendance, layoutMatchDay, layoutTime,
          layoutTransport, nameRowAttendance, nameRowTime, nameRowTransport, nameShare);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // id/first_name_Time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name, so bind
    // never returns a holder with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
