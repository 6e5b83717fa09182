/*
 * Binds the play authorization details layout: a RecyclerView list, a text view and a LinearLayout
 * named yellowCards, all under a LinearLayout root. inflate builds the view tree and then calls
 * bind. bind finds the three children in the order list, special_text, yellow_cards and throws
 * naming the first one that is missing.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class DetailsPlayAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final LinearLayout yellowCards;

  public DetailsPlayAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView specialText,
      @NonNull LinearLayout yellowCards) {
    this.rootView = rootView;
    this.list = list;
    this.specialText = specialText;
    this.yellowCards = yellowCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPlayAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPlayAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done below with
    // addView.
    View root = inflater.inflate(R.layout.details_play_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPlayAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID just tried. If list is found but special_text is absent, the
    // message is "Missing required view with ID: " followed by special_text's full resource name.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.special_text;
      TextView specialText = ViewBindings.findChildViewById(rootView, id);
      if (specialText == null) {
        break missingId;
      }

      id = R.id.yellow_cards;
      LinearLayout yellowCards = ViewBindings.findChildViewById(rootView, id);
      if (yellowCards == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new DetailsPlayAuthorizationBinding((LinearLayout) rootView, list, specialText,
          yellowCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
