/*
 * Holds typed references to a crowdfunding list item: title, description, donated and target
 * texts, a donate button, an icon and a progress bar under a LinearLayout root. Callers either
 * inflate through one of the inflate overloads or bind an existing root. bind resolves all seven
 * children by ID in a fixed order and throws naming the first one absent. The list item detail
 * field is the root itself, so the constructor receives the root twice.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemCrowdfundingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView crowdfundingTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button donateNow;

  @NonNull
  public final TextView donated;

  @NonNull
  public final ImageView icon;

  /**
   * Points to the same LinearLayout as rootView; no child lookup stands behind it.
   */
  @NonNull
  public final LinearLayout listItemDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView target;

  public ListItemCrowdfundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView crowdfundingTitle, @NonNull TextView description,
      @NonNull Button donateNow, @NonNull TextView donated, @NonNull ImageView icon,
      @NonNull LinearLayout listItemDetail, @NonNull ProgressBar progress,
      @NonNull TextView target) {
    this.rootView = rootView;
    this.crowdfundingTitle = crowdfundingTitle;
    this.description = description;
    this.donateNow = donateNow;
    this.donated = donated;
    this.icon = icon;
    this.listItemDetail = listItemDetail;
    this.progress = progress;
    this.target = target;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCrowdfundingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCrowdfundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does that only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_crowdfunding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCrowdfundingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, skipping the constructor
    // call, so a partly found set of views is never returned.
    missingId: {
      id = R.id.crowdfunding_title;
      TextView crowdfundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (crowdfundingTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.donate_now;
      Button donateNow = ViewBindings.findChildViewById(rootView, id);
      if (donateNow == null) {
        break missingId;
      }

      id = R.id.donated;
      TextView donated = ViewBindings.findChildViewById(rootView, id);
      if (donated == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Assigned from the root between the icon and progress lookups; the cast cannot yield null,
      // so no check follows, but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout listItemDetail = (LinearLayout) rootView;

      id = R.id.progress;
      // A view under this ID that is not a ProgressBar throws ClassCastException at this
      // assignment rather than breaking to the throw.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      return new ListItemCrowdfundingBinding((LinearLayout) rootView, crowdfundingTitle, description,
          donateNow, donated, icon, listItemDetail, progress, target);
    }
    // Runs only after a break, with id set by the failing lookup, e.g. a message ending in
    // com.priverix.sportlinked:id/target if that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
