/*
 * Binds the children of the button_component_large_icon layout to the parent view they are
 * inflated into. It has the same three ids and field types as the button_component binding, so
 * code written against imageButtonEnd, imageButtonStart and textButton works with either layout;
 * only the inflated resource differs.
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

public final class ButtonComponentLargeIconBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, not a view defined in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageButtonEnd;

  @NonNull
  public final ImageView imageButtonStart;

  @NonNull
  public final TextView textButton;

  public ButtonComponentLargeIconBinding(@NonNull View rootView,
      @NonNull ImageView imageButtonEnd, @NonNull ImageView imageButtonStart,
      @NonNull TextView textButton) {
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

  @NonNull
  public static ButtonComponentLargeIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly since the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_component_large_icon, parent);
    // Binds parent because the layout's views now live inside it; the returned binding's getRoot()
    // is therefore the caller's parent.
    return bind(parent);
  }

  @NonNull
  public static ButtonComponentLargeIconBinding bind(@NonNull View rootView) {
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

      return new ButtonComponentLargeIconBinding(rootView, imageButtonEnd, imageButtonStart,
          textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
