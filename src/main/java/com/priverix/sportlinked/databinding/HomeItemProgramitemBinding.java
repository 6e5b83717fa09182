/*
 * Binds the program item layout: a LinearLayout root with clubmobiel, icon, item title and text
 * children. details is not searched for; bind sets it to the root itself, so details and rootView
 * are the same object. The first child id that cannot be found is reported in a
 * NullPointerException.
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

public final class HomeItemProgramitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubmobiel;

  /**
   * Always the root view, as assigned in bind.
   */
  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView text;

  public HomeItemProgramitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clubmobiel, @NonNull LinearLayout details, @NonNull ImageView icon,
      @NonNull TextView itemTitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.clubmobiel = clubmobiel;
    this.details = details;
    this.icon = icon;
    this.itemTitle = itemTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProgramitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProgramitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_item_programitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProgramitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clubmobiel;
      LinearLayout clubmobiel = ViewBindings.findChildViewById(rootView, id);
      if (clubmobiel == null) {
        break missingId;
      }

      // Assigned from the root because child searches skip the root. No break can happen here, and
      // id keeps the clubmobiel value until the next lookup.
      LinearLayout details = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // clubmobiel and details are both LinearLayout, and itemTitle and text are both TextView, so
      // the compiler would not catch these arguments being swapped.
      return new HomeItemProgramitemBinding((LinearLayout) rootView, clubmobiel, details, icon,
          itemTitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
