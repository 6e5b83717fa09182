/*
 * Binds the list_item_questionnaire layout: a LinearLayout root holding two LinearLayouts, three
 * TextViews and one plain View. inflate builds the tree from the resource and delegates to bind,
 * which finds the six children by ID in a fixed order and constructs the binding only after all
 * are present. A missing child makes bind throw a NullPointerException naming the first absent ID.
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

public final class ListItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionview;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup without a type check.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ListItemQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionview, @NonNull TextView description, @NonNull View indicator,
      @NonNull LinearLayout row, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionview = actionview;
    this.description = description;
    this.indicator = indicator;
    this.row = row;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.list_item_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionnaireBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup result is cast to the local's declared type, so a view with the right ID but a
      // different class throws ClassCastException instead of the missing-view error.
      id = R.id.actionview;
      LinearLayout actionview = ViewBindings.findChildViewById(rootView, id);
      if (actionview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // row is a separate child found under the root, not the root itself, even though both are
      // LinearLayouts.
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ListItemQuestionnaireBinding((LinearLayout) rootView, actionview, description,
          indicator, row, subtitle, title);
    }
    // Produces a name such as com.priverix.sportlinked:id/subtitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
