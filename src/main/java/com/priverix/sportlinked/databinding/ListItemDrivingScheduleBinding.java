/*
 * Binds the list_item_driving_schedule layout. inflate creates the view tree, and bind resolves
 * nine required child views by id and wraps them with the ConstraintLayout root in a holder of
 * final references. Lookups follow a fixed order and stop at the first absent view, which is then
 * named in the thrown exception; nothing is cached between calls.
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

public final class ListItemDrivingScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final ImageView imageViewEarMarkDriver;

  @NonNull
  public final ImageView imageViewMore;

  /**
   * A ConstraintLayout found beneath the root ConstraintLayout; both are held, and only the outer
   * one is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchDay;

  @NonNull
  public final LinearLayout matchLayout;

  @NonNull
  public final TextView row1;

  @NonNull
  public final TextView row2;

  public ListItemDrivingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAlert, @NonNull ImageView imageViewEarMarkDriver,
      @NonNull ImageView imageViewMore, @NonNull ConstraintLayout layoutImage,
      @NonNull TextView matchDate, @NonNull TextView matchDay, @NonNull LinearLayout matchLayout,
      @NonNull TextView row1, @NonNull TextView row2) {
    this.rootView = rootView;
    this.imageViewAlert = imageViewAlert;
    this.imageViewEarMarkDriver = imageViewEarMarkDriver;
    this.imageViewMore = imageViewMore;
    this.layoutImage = layoutImage;
    this.matchDate = matchDate;
    this.matchDay = matchDay;
    this.matchLayout = matchLayout;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDrivingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so the caller must place it
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDrivingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the item root rather than parent, and
    // bind needs that root as its argument.
    View root = inflater.inflate(R.layout.list_item_driving_schedule, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, at the end of parent's children; parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDrivingScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which missing id is reported: if both matchDay and row2 are
      // absent, the exception names matchDay.
      id = R.id.imageViewAlert;
      ImageView imageViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert == null) {
        break missingId;
      }

      id = R.id.imageViewEarMarkDriver;
      ImageView imageViewEarMarkDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEarMarkDriver == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchDay;
      TextView matchDay = ViewBindings.findChildViewById(rootView, id);
      if (matchDay == null) {
        break missingId;
      }

      id = R.id.matchLayout;
      LinearLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.row1;
      TextView row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      TextView row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ListItemDrivingScheduleBinding((ConstraintLayout) rootView, imageViewAlert,
          imageViewEarMarkDriver, imageViewMore, layoutImage, matchDate, matchDay, matchLayout,
          row1, row2);
    }
    // Turns the last attempted id into its full resource name, for example one ending in :id/row1
    // when only row1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
