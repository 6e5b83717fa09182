/*
 * Binds the questionnaire card layout. It holds a profile section as a nested
 * IncludeHomescreenQuestionnairePersonNotificationBinding, plus a questionnaire button, a text
 * view, and shareContainer, which is the LinearLayout root itself. bind finds the included view by
 * id and passes it to the nested binding's bind before checking the remaining children. A missing
 * id stops the chain with a NullPointerException naming it.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class HomeItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included section as its own binding, so its inner views are reached through this field.
   */
  @NonNull
  public final IncludeHomescreenQuestionnairePersonNotificationBinding profileSection;

  @NonNull
  public final Button questionnaire;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView text;

  public HomeItemQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHomescreenQuestionnairePersonNotificationBinding profileSection,
      @NonNull Button questionnaire, @NonNull LinearLayout shareContainer,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.profileSection = profileSection;
    this.questionnaire = questionnaire;
    this.shareContainer = shareContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_item_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included view is found by the id it carries in this layout, and it is wrapped only
      // after it is found.
      id = R.id.profileSection;
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      // Wrapped before the later checks, so the nested bind still runs when questionnaire or text
      // then turns out to be missing and this method throws.
      IncludeHomescreenQuestionnairePersonNotificationBinding binding_profileSection = IncludeHomescreenQuestionnairePersonNotificationBinding.bind(profileSection);

      id = R.id.questionnaire;
      Button questionnaire = ViewBindings.findChildViewById(rootView, id);
      if (questionnaire == null) {
        break missingId;
      }

      // The root is taken directly, since the child search cannot return it; this step leaves id
      // unchanged.
      LinearLayout shareContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HomeItemQuestionnaireBinding((LinearLayout) rootView, binding_profileSection,
          questionnaire, shareContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
