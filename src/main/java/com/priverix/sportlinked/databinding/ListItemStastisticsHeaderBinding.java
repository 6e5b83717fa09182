/*
 * Gives typed access to the statistics header views: an icon container, an image, and a title and
 * subtitle. Both inflate overloads create the layout and delegate to bind. bind walks the required
 * IDs in a fixed order and either returns a fully populated instance or throws, naming the first
 * ID it could not find. The root is stored twice, as rootView and as rootStatisticsHeader, so both
 * refer to one LinearLayout.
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

public final class ListItemStastisticsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerHeaderIcon;

  @NonNull
  public final LinearLayout containerHeaderStatistics;

  @NonNull
  public final LinearLayout containerTaskIcon;

  @NonNull
  public final ImageView imageHeaderIcon;

  /**
   * Same object as rootView; bind does not look it up but takes it from the root.
   */
  @NonNull
  public final LinearLayout rootStatisticsHeader;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ListItemStastisticsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerHeaderIcon,
      @NonNull LinearLayout containerHeaderStatistics, @NonNull LinearLayout containerTaskIcon,
      @NonNull ImageView imageHeaderIcon, @NonNull LinearLayout rootStatisticsHeader,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerHeaderIcon = containerHeaderIcon;
    this.containerHeaderStatistics = containerHeaderStatistics;
    this.containerTaskIcon = containerTaskIcon;
    this.imageHeaderIcon = imageHeaderIcon;
    this.rootStatisticsHeader = rootStatisticsHeader;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStastisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStastisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root and not the parent.
    // Attachment is done afterwards by addView only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_stastistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStastisticsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding exactly the ID that was
    // not found. The code after the block turns that into the error message.
    missingId: {
      id = R.id.container_header_icon;
      // The lookup is generic, so the result is cast by the assignment. A view with this ID of
      // another type would raise a ClassCastException rather than the missing-view error.
      ConstraintLayout containerHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerHeaderIcon == null) {
        break missingId;
      }

      id = R.id.container_header_statistics;
      LinearLayout containerHeaderStatistics = ViewBindings.findChildViewById(rootView, id);
      if (containerHeaderStatistics == null) {
        break missingId;
      }

      id = R.id.container_task_icon;
      LinearLayout containerTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerTaskIcon == null) {
        break missingId;
      }

      id = R.id.image_header_icon;
      ImageView imageHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderIcon == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup or null check, so id keeps the previous value.
      // This line succeeds only if the passed view is a LinearLayout.
      LinearLayout rootStatisticsHeader = (LinearLayout) rootView;

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ListItemStastisticsHeaderBinding((LinearLayout) rootView, containerHeaderIcon,
          containerHeaderStatistics, containerTaskIcon, imageHeaderIcon, rootStatisticsHeader,
          textSubtitle, textTitle);
    }
    // Only reached after a break; the resource name, in package:type/name form, identifies the
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
