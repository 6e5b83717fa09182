/*
 * Binds the views of the list_item_navigation_drawer layout to typed fields: a ConstraintLayout
 * root holding an icon, a text label, a counter, a beta label and a menu item container. inflate
 * creates the tree and hands it to bind, which resolves the five children by id. bind then either
 * builds the binding or throws naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemNavigationDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as AppCompatTextView, so the view with this id must be of that type, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView beta;

  @NonNull
  public final LinearLayout containerMenuItem;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ListItemNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView beta, @NonNull LinearLayout containerMenuItem,
      @NonNull TextView counter, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.beta = beta;
    this.containerMenuItem = containerMenuItem;
    this.counter = counter;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, returning the layout root, and adds it to parent only when attachToParent
   * is true. That case needs a non-null parent.
   */
  @NonNull
  public static ListItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id order beta, container_menu_item, counter, icon, text decides which id is named when
   * more than one is missing. rootView must be a ConstraintLayout.
   */
  @NonNull
  public static ListItemNavigationDrawerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.beta;
      AppCompatTextView beta = ViewBindings.findChildViewById(rootView, id);
      if (beta == null) {
        break missingId;
      }

      id = R.id.container_menu_item;
      LinearLayout containerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuItem == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListItemNavigationDrawerBinding((ConstraintLayout) rootView, beta,
          containerMenuItem, counter, icon, text);
    }
    // Reached only via a break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
