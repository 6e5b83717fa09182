/*
 * Binds the views of the home_item_season_change layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and throws on the first one it cannot find, so an instance returned by bind never holds a
 * missing view. The root LinearLayout is stored twice, as rootView and as seasonChangeContainer.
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

public final class HomeItemSeasonChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button moreInfo;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout seasonChangeContainer;

  @NonNull
  public final TextView title;

  public HomeItemSeasonChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button moreInfo,
      @NonNull LinearLayout seasonChangeContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.moreInfo = moreInfo;
    this.seasonChangeContainer = seasonChangeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSeasonChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSeasonChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by addView below instead; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_season_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSeasonChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_info;
      Button moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, which throws ClassCastException if the
      // root is any other type.
      LinearLayout seasonChangeContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeItemSeasonChangeBinding((LinearLayout) rootView, description, moreInfo,
          seasonChangeContainer, title);
    }
    // getResourceName gives the package:id/name form, so a missing title reports an id ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
