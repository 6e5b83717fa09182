/*
 * Binds the list_item_questionnaire_filter layout: a LinearLayout root containing a RelativeLayout
 * and two AppCompatSpinners. inflate creates the tree and hands the root to bind, which looks the
 * three children up in order and builds the binding only once all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemQuestionnaireFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout seasonPickerContainer;

  @NonNull
  public final AppCompatSpinner seasons;

  @NonNull
  public final AppCompatSpinner status;

  public ListItemQuestionnaireFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout seasonPickerContainer, @NonNull AppCompatSpinner seasons,
      @NonNull AppCompatSpinner status) {
    this.rootView = rootView;
    this.seasonPickerContainer = seasonPickerContainer;
    this.seasons = seasons;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionnaireFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionnaireFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the new view; parent supplies layout
    // params only.
    View root = inflater.inflate(R.layout.list_item_questionnaire_filter, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionnaireFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // season_picker_container is checked first, then seasons and status; seasons need not sit
      // inside the container, because the search covers the whole tree under rootView.
      id = R.id.season_picker_container;
      RelativeLayout seasonPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonPickerContainer == null) {
        break missingId;
      }

      id = R.id.seasons;
      AppCompatSpinner seasons = ViewBindings.findChildViewById(rootView, id);
      if (seasons == null) {
        break missingId;
      }

      // The status ID also appears in the push-settings action area layout; the lookup is limited
      // to this rootView, so only a view in this tree matches.
      id = R.id.status;
      AppCompatSpinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ListItemQuestionnaireFilterBinding((LinearLayout) rootView, seasonPickerContainer,
          seasons, status);
    }
    // Resolves id to its full name, for example com.priverix.sportlinked:id/seasons, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
