/*
 * Gives typed access to the views of the home_item_title layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and funnel it into bind. bind resolves seven child
 * ids in declaration order and reuses the root itself as titleContainer. The first id that cannot
 * be found aborts bind with a NullPointerException naming that id, so bind never returns a partly
 * bound instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class HomeItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mainTypeIcon;

  @NonNull
  public final ConstraintLayout mainTypeIconContainer;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Not a separate child: bind fills it with the root itself, so it and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView type;

  public HomeItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView mainTypeIcon, @NonNull ConstraintLayout mainTypeIconContainer,
      @NonNull CircleImageView photo, @NonNull TextView time, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull ImageView type) {
    this.rootView = rootView;
    this.image = image;
    this.mainTypeIcon = mainTypeIcon;
    this.mainTypeIconContainer = mainTypeIconContainer;
    this.photo = photo;
    this.time = time;
    this.title = title;
    this.titleContainer = titleContainer;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to inflate so the root's layout params are built for that parent,
    // but attaching waits for addView below; a true attachToParent with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was missing.
    // Example: if image and mainTypeIcon resolve but main_type_icon_container does not, id equals
    // R.id.main_type_icon_container when control leaves the block.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_type_icon;
      ImageView mainTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeIcon == null) {
        break missingId;
      }

      id = R.id.main_type_icon_container;
      // findChildViewById is generic, so the ConstraintLayout type is only enforced by the cast at
      // assignment; a view of another class under this id throws ClassCastException rather than
      // being reported as missing.
      ConstraintLayout mainTypeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeIconContainer == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root with no lookup, so this step can never take the missing-id path.
      LinearLayout titleContainer = (LinearLayout) rootView;

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new HomeItemTitleBinding((LinearLayout) rootView, image, mainTypeIcon,
          mainTypeIconContainer, photo, time, title, titleContainer, type);
    }
    // Reached only through a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
