/*
 * Wraps the include_homescreen_questionnaire_person_notification layout, a LinearLayout root
 * holding a CircleImageView imagePersonPhoto and the TextViews subtitleMatchDescription and
 * titleFullName. bind looks the three children up in that order and returns the holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find. inflate creates the layout and calls bind. rootView and rootPersonContainer are the same
 * LinearLayout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class IncludeHomescreenQuestionnairePersonNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as the app's CircleImageView, so the view with id imagePersonPhoto must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imagePersonPhoto;

  @NonNull
  public final LinearLayout rootPersonContainer;

  @NonNull
  public final TextView subtitleMatchDescription;

  @NonNull
  public final TextView titleFullName;

  public IncludeHomescreenQuestionnairePersonNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imagePersonPhoto, @NonNull LinearLayout rootPersonContainer,
      @NonNull TextView subtitleMatchDescription, @NonNull TextView titleFullName) {
    this.rootView = rootView;
    this.imagePersonPhoto = imagePersonPhoto;
    this.rootPersonContainer = rootPersonContainer;
    this.subtitleMatchDescription = subtitleMatchDescription;
    this.titleFullName = titleFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomescreenQuestionnairePersonNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomescreenQuestionnairePersonNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false even when attachToParent is true. The addView below does
    // the attaching, so the view joins parent only once.
    View root = inflater.inflate(R.layout.include_homescreen_questionnaire_person_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomescreenQuestionnairePersonNotificationBinding bind(
      @NonNull View rootView) {
    int id;
    // The three lookups share one error path. Each sets id first, so breaking out leaves id at the
    // one that failed; for example, it is titleFullName when the first two were found.
    missingId: {
      id = R.id.imagePersonPhoto;
      CircleImageView imagePersonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonPhoto == null) {
        break missingId;
      }

      LinearLayout rootPersonContainer = (LinearLayout) rootView;

      id = R.id.subtitleMatchDescription;
      TextView subtitleMatchDescription = ViewBindings.findChildViewById(rootView, id);
      if (subtitleMatchDescription == null) {
        break missingId;
      }

      id = R.id.titleFullName;
      TextView titleFullName = ViewBindings.findChildViewById(rootView, id);
      if (titleFullName == null) {
        break missingId;
      }

      return new IncludeHomescreenQuestionnairePersonNotificationBinding((LinearLayout) rootView,
          imagePersonPhoto, rootPersonContainer, subtitleMatchDescription, titleFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
