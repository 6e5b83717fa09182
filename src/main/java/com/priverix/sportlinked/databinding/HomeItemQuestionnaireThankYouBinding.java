/*
 * Binds the questionnaire thank-you layout, which uses the same included profile binding as the
 * questionnaire card but has no button. It holds the nested binding, the text view, and
 * shareContainer as the root itself. bind resolves profileSection, wraps it, and then checks text;
 * any missing id ends in a NullPointerException naming it.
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

public final class HomeItemQuestionnaireThankYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeHomescreenQuestionnairePersonNotificationBinding profileSection;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView text;

  public HomeItemQuestionnaireThankYouBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHomescreenQuestionnairePersonNotificationBinding profileSection,
      @NonNull LinearLayout shareContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.profileSection = profileSection;
    this.shareContainer = shareContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemQuestionnaireThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemQuestionnaireThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_questionnaire_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemQuestionnaireThankYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileSection;
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      // The nested bind runs before text is checked, so if text is missing the nested binding is
      // built and then discarded by the throw.
      IncludeHomescreenQuestionnairePersonNotificationBinding binding_profileSection = IncludeHomescreenQuestionnairePersonNotificationBinding.bind(profileSection);

      // The same object as rootView, assigned directly because child lookups skip the root.
      LinearLayout shareContainer = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new HomeItemQuestionnaireThankYouBinding((LinearLayout) rootView, binding_profileSection,
          shareContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
