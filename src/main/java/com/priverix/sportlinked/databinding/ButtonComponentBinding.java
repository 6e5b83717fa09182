/*
 * Binds the children of the button_component layout, two ImageViews and a TextView, to a parent
 * view that holds them. Unlike the other bindings here, inflate adds the layout's contents into
 * the given parent and then binds that parent. rootView is therefore the caller's container, not a
 * view from this layout.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ButtonComponentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageButtonEnd;

  @NonNull
  public final ImageView imageButtonStart;

  @NonNull
  public final TextView textButton;

  public ButtonComponentBinding(@NonNull View rootView, @NonNull ImageView imageButtonEnd,
      @NonNull ImageView imageButtonStart, @NonNull TextView textButton) {
    this.rootView = rootView;
    this.imageButtonEnd = imageButtonEnd;
    this.imageButtonStart = imageButtonStart;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the inflated views are placed inside it and the parent becomes the
   * binding's root.
   */
  @NonNull
  public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; bind then searches
    // parent for the three ids.
    inflater.inflate(R.layout.button_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_button_end;
      ImageView imageButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEnd == null) {
        break missingId;
      }

      id = R.id.image_button_start;
      ImageView imageButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonStart == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new ButtonComponentBinding(rootView, imageButtonEnd, imageButtonStart, textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
