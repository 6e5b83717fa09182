/*
 * Binds the no_results_driving_schedule_match layout: an image, a title and a subtitle under a
 * LinearLayout root that is exposed as both rootView and noResultsContainer. The inflate overloads
 * inflate detached, attach to parent when asked and call bind, which resolves the three children
 * and throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class NoResultsDrivingScheduleMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView noResultImage;

  @NonNull
  public final TextView noResultSubTitle;

  @NonNull
  public final TextView noResultTitle;

  @NonNull
  public final LinearLayout noResultsContainer;

  public NoResultsDrivingScheduleMatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noResultImage, @NonNull TextView noResultSubTitle,
      @NonNull TextView noResultTitle, @NonNull LinearLayout noResultsContainer) {
    this.rootView = rootView;
    this.noResultImage = noResultImage;
    this.noResultSubTitle = noResultSubTitle;
    this.noResultTitle = noResultTitle;
    this.noResultsContainer = noResultsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsDrivingScheduleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsDrivingScheduleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_driving_schedule_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsDrivingScheduleMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, then subtitle, then title; each break leaves the block with id set to the
    // view just missed, so a layout lacking both text views reports noResultSubTitle. These ids
    // are camelCase, unlike the snake_case ids used by the other layouts here.
    missingId: {
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, R.id.noResultImage);
      if (noResultImage == null) {
        id = R.id.noResultImage;
        break missingId;
      }
      TextView noResultSubTitle = ViewBindings.findChildViewById(rootView, R.id.noResultSubTitle);
      if (noResultSubTitle == null) {
        id = R.id.noResultSubTitle;
        break missingId;
      }
      TextView noResultTitle = ViewBindings.findChildViewById(rootView, R.id.noResultTitle);
      if (noResultTitle == null) {
        id = R.id.noResultTitle;
        break missingId;
      }
      // Reached only when all three lookups succeed; the root itself is the container, so it is
      // cast rather than searched for.
      LinearLayout noResultsContainer = (LinearLayout) rootView;
      return new NoResultsDrivingScheduleMatchBinding((LinearLayout) rootView, noResultImage,
          noResultSubTitle, noResultTitle, noResultsContainer);
    }
    // getResourceName yields a full package:type/entry name, so for a missing title the message
    // ends in id/noResultTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
