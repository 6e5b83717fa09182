/*
 * Gives typed, final references to the views of one layout so callers read fields instead of
 * searching by ID. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up the nine required children in field order. It then either returns a new holder or
 * throws a NullPointerException naming the first ID it could not find. The constructor only stores
 * what bind found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout helpAndFeedback;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout privacyInfo;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final LinearLayout termsAndPrivacy;

  @NonNull
  public final LinearLayout termsInfo;

  @NonNull
  public final TextView version;

  public FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout feedback,
      @NonNull LinearLayout help, @NonNull LinearLayout helpAndFeedback, @NonNull ImageView image,
      @NonNull LinearLayout privacyInfo, @NonNull LinearLayout rate,
      @NonNull LinearLayout termsAndPrivacy, @NonNull LinearLayout termsInfo,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.help = help;
    this.helpAndFeedback = helpAndFeedback;
    this.image = image;
    this.privacyInfo = privacyInfo;
    this.rate = rate;
    this.termsAndPrivacy = termsAndPrivacy;
    this.termsInfo = termsInfo;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach, so the root gets no parent layout parameters and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true the inflater would return the parent
    // rather than the inflated root, and bind would search and cast the wrong view. Passing parent
    // still lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the ID that was not found; if
    // help is absent the search stops there and the later views are never looked up.
    int id;
    missingId: {
      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.help_and_feedback;
      LinearLayout helpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedback == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.privacy_info;
      LinearLayout privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy;
      LinearLayout termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.terms_info;
      LinearLayout termsInfo = ViewBindings.findChildViewById(rootView, id);
      if (termsInfo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentAboutBinding((ScrollView) rootView, feedback, help, helpAndFeedback, image,
          privacyInfo, rate, termsAndPrivacy, termsInfo, version);
    }
    // getResourceName turns the numeric ID into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
