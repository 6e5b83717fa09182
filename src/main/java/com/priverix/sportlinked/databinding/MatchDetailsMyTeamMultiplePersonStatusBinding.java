/*
 * Gives typed access to the match_details_my_team_multiple_person_status layout: a circular image,
 * name and subtitle text, and an included presence-status block that bind wraps in its own
 * binding. bind checks the views in a fixed order and throws on the first one missing, naming its
 * resource ID. inflate only builds the tree and delegates to bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class MatchDetailsMyTeamMultiplePersonStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final IncludeMyTeamPresenceStatusBinding includeContainerPresenceStatus;

  /**
   * Same object as rootView, exposed a second time under another name.
   */
  @NonNull
  public final ConstraintLayout rootMatchDetailsMyTeamMultiplePersonStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSubtitle;

  public MatchDetailsMyTeamMultiplePersonStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView image,
      @NonNull IncludeMyTeamPresenceStatusBinding includeContainerPresenceStatus,
      @NonNull ConstraintLayout rootMatchDetailsMyTeamMultiplePersonStatus,
      @NonNull TextView textName, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.image = image;
    this.includeContainerPresenceStatus = includeContainerPresenceStatus;
    this.rootMatchDetailsMyTeamMultiplePersonStatus = rootMatchDetailsMyTeamMultiplePersonStatus;
    this.textName = textName;
    this.textSubtitle = textSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailsMyTeamMultiplePersonStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailsMyTeamMultiplePersonStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.match_details_my_team_multiple_person_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailsMyTeamMultiplePersonStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, presence include, name, then subtitle. The first null sets id and jumps
    // past the return to the exception.
    missingId: {
      CircleImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      View includeContainerPresenceStatus = ViewBindings.findChildViewById(rootView, R.id.include_container_presence_status);
      if (includeContainerPresenceStatus == null) {
        id = R.id.include_container_presence_status;
        break missingId;
      }
      // The include binding is built before the text lookups, so a missing text view discards it.
      // The include's own bind may also throw first if its inner views are absent.
      IncludeMyTeamPresenceStatusBinding binding_includeContainerPresenceStatus = IncludeMyTeamPresenceStatusBinding.bind(includeContainerPresenceStatus);

      // Taken from the root itself rather than found by lookup, so this field is never missing.
      ConstraintLayout rootMatchDetailsMyTeamMultiplePersonStatus = (ConstraintLayout) rootView;

      TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        id = R.id.text_name;
        break missingId;
      }

      TextView textSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_subtitle);
      if (textSubtitle == null) {
        id = R.id.text_subtitle;
        break missingId;
      }

      return new MatchDetailsMyTeamMultiplePersonStatusBinding((ConstraintLayout) rootView, image,
          binding_includeContainerPresenceStatus, rootMatchDetailsMyTeamMultiplePersonStatus,
          textName, textSubtitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, an
    // absent text_name gives a message ending in id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
