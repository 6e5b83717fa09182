/*
 * Binds the list_item_navigation_drawer_sponsor layout, whose only required child is
 * launcher_image. inflate creates the view tree from the layout and passes its root to bind. bind
 * looks up that child and wraps it, together with the root, in a new instance. If the root lacks
 * the child, bind throws a NullPointerException that names the id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemNavigationDrawerSponsorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView launcherImage;

  public ListItemNavigationDrawerSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView launcherImage) {
    this.rootView = rootView;
    this.launcherImage = launcherImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDrawerSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationDrawerSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root and not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.list_item_navigation_drawer_sponsor, parent, false);
    if (attachToParent) {
      // Attaching happens here and not in the inflater call, so passing true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDrawerSponsorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launcher_image;
      ImageView launcherImage = ViewBindings.findChildViewById(rootView, id);
      if (launcherImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ListItemNavigationDrawerSponsorBinding((LinearLayout) rootView, launcherImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
