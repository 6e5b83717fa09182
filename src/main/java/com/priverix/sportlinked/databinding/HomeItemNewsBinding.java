/*
 * Binds the news card layout: clubmobiel, edit and delete icons, an edit container, an icon, a
 * title, a media image and a text view. Each of these fields is filled from a search under the
 * LinearLayout root. bind runs the eight lookups in a fixed order and stops at the first one that
 * finds nothing, throwing a NullPointerException that names that id.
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

public final class HomeItemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clubmobiel;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView media;

  @NonNull
  public final TextView text;

  public HomeItemNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clubmobiel,
      @NonNull ImageView delete, @NonNull ImageView edit, @NonNull LinearLayout editContainer,
      @NonNull ImageView icon, @NonNull TextView itemTitle, @NonNull ImageView media,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.clubmobiel = clubmobiel;
    this.delete = delete;
    this.edit = edit;
    this.editContainer = editContainer;
    this.icon = icon;
    this.itemTitle = itemTitle;
    this.media = media;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNewsBinding bind(@NonNull View rootView) {
    // id is updated before each of the eight lookups. If delete is missing, clubmobiel passes and
    // id becomes R.id.delete. The break then skips the remaining six lookups, and the message ends
    // in id/delete.
    int id;
    missingId: {
      id = R.id.clubmobiel;
      // findChildViewById calls findViewById on each direct child in turn and returns the first
      // match. If an id appears twice, the copy under the earlier child wins.
      LinearLayout clubmobiel = ViewBindings.findChildViewById(rootView, id);
      if (clubmobiel == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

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

      id = R.id.media;
      ImageView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. delete, edit, icon and media are
      // all ImageView, and itemTitle and text are both TextView, so a swap among them would still
      // compile.
      return new HomeItemNewsBinding((LinearLayout) rootView, clubmobiel, delete, edit,
          editContainer, icon, itemTitle, media, text);
    }
    // Only reached through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
