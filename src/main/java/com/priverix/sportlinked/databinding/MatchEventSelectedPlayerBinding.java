/*
 * Holds typed references to every view of the match_event_selected_player layout, so callers never
 * look up these IDs themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID, wraps the two included sub-layouts in their own
 * bindings, and returns one object. If any view is absent, it throws instead. Every field is final
 * and is set once by the constructor, so a binding always describes the single tree it was built
 * from.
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

public final class MatchEventSelectedPlayerBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; rootMatchEventSelectedPlayer refers to this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerImage;

  @NonNull
  public final LinearLayout containerPlayer;

  @NonNull
  public final CircleImageView imagePlayer;

  @NonNull
  public final ImageView imageRow;

  /**
   * Child binding for the included icon layout. Its own bind has already run, so the icon views
   * are reached through this field, not through this class.
   */
  @NonNull
  public final IncludeMatchEventIconBinding includeMatchEventIcon;

  @NonNull
  public final IncludeShirtNumberBinding includeShirtNumber;

  /**
   * Same object as rootView: bind casts the root a second time and passes the result to both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootMatchEventSelectedPlayer;

  @NonNull
  public final TextView textPlayerName;

  @NonNull
  public final TextView textSecondaryName;

  public MatchEventSelectedPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerImage, @NonNull LinearLayout containerPlayer,
      @NonNull CircleImageView imagePlayer, @NonNull ImageView imageRow,
      @NonNull IncludeMatchEventIconBinding includeMatchEventIcon,
      @NonNull IncludeShirtNumberBinding includeShirtNumber,
      @NonNull ConstraintLayout rootMatchEventSelectedPlayer, @NonNull TextView textPlayerName,
      @NonNull TextView textSecondaryName) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.containerPlayer = containerPlayer;
    this.imagePlayer = imagePlayer;
    this.imageRow = imageRow;
    this.includeMatchEventIcon = includeMatchEventIcon;
    this.includeShirtNumber = includeShirtNumber;
    this.rootMatchEventSelectedPlayer = rootMatchEventSelectedPlayer;
    this.textPlayerName = textPlayerName;
    this.textSecondaryName = textSecondaryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventSelectedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventSelectedPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent rather
    // than the layout root, and bind would then search the wrong view. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.match_event_selected_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventSelectedPlayerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means all required views exist. Lookups stop at the first miss, so later IDs are
    // never checked.
    missingId: {
      id = R.id.container_image;
      ConstraintLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.container_player;
      LinearLayout containerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayer == null) {
        break missingId;
      }

      id = R.id.image_player;
      CircleImageView imagePlayer = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayer == null) {
        break missingId;
      }

      id = R.id.image_row;
      ImageView imageRow = ViewBindings.findChildViewById(rootView, id);
      if (imageRow == null) {
        break missingId;
      }

      id = R.id.include_match_event_icon;
      View includeMatchEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeMatchEventIcon == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the icon layout therefore throws from
      // there, naming that layout's ID, before the shirt number and text views here are looked up.
      IncludeMatchEventIconBinding binding_includeMatchEventIcon = IncludeMatchEventIconBinding.bind(includeMatchEventIcon);

      id = R.id.include_shirt_number;
      View includeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtNumber == null) {
        break missingId;
      }
      IncludeShirtNumberBinding binding_includeShirtNumber = IncludeShirtNumberBinding.bind(includeShirtNumber);

      // This cast is unchecked. A root that is not a ConstraintLayout throws ClassCastException,
      // not the missing-view error.
      ConstraintLayout rootMatchEventSelectedPlayer = (ConstraintLayout) rootView;

      id = R.id.text_player_name;
      TextView textPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (textPlayerName == null) {
        break missingId;
      }

      id = R.id.text_secondary_name;
      TextView textSecondaryName = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryName == null) {
        break missingId;
      }

      return new MatchEventSelectedPlayerBinding((ConstraintLayout) rootView, containerImage,
          containerPlayer, imagePlayer, imageRow, binding_includeMatchEventIcon,
          binding_includeShirtNumber, rootMatchEventSelectedPlayer, textPlayerName,
          textSecondaryName);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // package:id/container_image when the very first lookup fails, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
