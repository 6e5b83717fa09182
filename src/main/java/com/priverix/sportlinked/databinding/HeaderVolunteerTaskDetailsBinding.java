/*
 * Binds the header_volunteer_task_details layout, the largest header here, to typed fields.
 * inflate creates the view tree from the resource and passes its root to bind. bind looks up ten
 * required children of mixed widget types: a LinearLayout, a RelativeLayout, an ImageView and
 * seven TextViews. It then hands them with the root to the constructor. The result is a plain
 * holder of final view references, used directly by whoever fills the task header.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HeaderVolunteerTaskDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView points;

  @NonNull
  public final RelativeLayout pointsContainer;

  @NonNull
  public final TextView taskDefaultLocation;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskRequirements;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final TextView time;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked.
   */
  public HeaderVolunteerTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ad, @NonNull TextView day, @NonNull ImageView image,
      @NonNull TextView points, @NonNull RelativeLayout pointsContainer,
      @NonNull TextView taskDefaultLocation, @NonNull TextView taskDescription,
      @NonNull TextView taskRequirements, @NonNull TextView taskType, @NonNull TextView time) {
    this.rootView = rootView;
    this.ad = ad;
    this.day = day;
    this.image = image;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.taskDefaultLocation = taskDefaultLocation;
    this.taskDescription = taskDescription;
    this.taskRequirements = taskRequirements;
    this.taskType = taskType;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVolunteerTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVolunteerTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Attaching is a
    // separate step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.header_volunteer_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVolunteerTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one exit. Any null breaks out with id naming the view that was absent,
    // so only the first missing view in this order is reported.
    missingId: {
      id = R.id.ad;
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById returns whatever type the caller assigns to. If a view with this id
      // exists but is not an ImageView, the assignment throws ClassCastException rather than
      // reporting a missing view.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_container;
      // The points container is the only RelativeLayout child; the same type rule applies to it.
      RelativeLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.task_default_location;
      TextView taskDefaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (taskDefaultLocation == null) {
        break missingId;
      }

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_requirements;
      TextView taskRequirements = ViewBindings.findChildViewById(rootView, id);
      if (taskRequirements == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      // time is the final check; passing it means all ten references are non-null.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new HeaderVolunteerTaskDetailsBinding((LinearLayout) rootView, ad, day, image, points,
          pointsContainer, taskDefaultLocation, taskDescription, taskRequirements, taskType, time);
    }
    // Translates the numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
