/*
 * Binds the home_item_competitiondata layout, whose root is a FrameLayout. inflate builds the tree
 * from the resource, and bind finds five required children by id. Those are three dot images, a
 * sentiment image and the LinearLayout that contains it. bind then builds the holder from them. A
 * missing child makes bind throw with the first absent id, so a returned object always has every
 * field set.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemCompetitiondataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView sentimentImage;

  @NonNull
  public final LinearLayout sentimentImageContainer;

  /**
   * Stores the views unchecked; direct callers must supply non-null views themselves.
   */
  public HomeItemCompetitiondataBinding(@NonNull FrameLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView sentimentImage,
      @NonNull LinearLayout sentimentImageContainer) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.sentimentImage = sentimentImage;
    this.sentimentImageContainer = sentimentImageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCompetitiondataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCompetitiondataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so inflate returns this layout's root, then attaches manually if
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_item_competitiondata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCompetitiondataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first so a break carries the missing id out.
    // With dot_2 absent, for example, the message names dot_2 and dot_3 is never checked.
    missingId: {
      id = R.id.dot_1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.sentiment_image;
      ImageView sentimentImage = ViewBindings.findChildViewById(rootView, id);
      if (sentimentImage == null) {
        break missingId;
      }

      // The container is typed as LinearLayout; a view with this id of another type throws
      // ClassCastException on assignment.
      id = R.id.sentiment_image_container;
      LinearLayout sentimentImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentimentImageContainer == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is any other type.
      return new HomeItemCompetitiondataBinding((FrameLayout) rootView, dot1, dot2, dot3,
          sentimentImage, sentimentImageContainer);
    }
    // Names the missing view by resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
