/*
 * Holds direct references to the eleven child views of the list_item_program_tournament layout
 * plus its LinearLayout root, so callers can reach them without repeated lookups. The inflate
 * overloads build the view tree from the layout resource and hand its root to bind, which finds
 * each child by ID in a fixed order and calls the constructor only after all are found. bind can
 * also be used on a tree inflated elsewhere. A binding is either fully populated or not created at
 * all: any absent child makes bind throw rather than return a partial object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class ListItemProgramTournamentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView finished;

  @NonNull
  public final AppCompatTextView function;

  @NonNull
  public final LinearLayout functionContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TableLayout listProgramItem;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final EllipsizingTextView organizingClub;

  @NonNull
  public final ImageView organizingClubLogo;

  @NonNull
  public final TextView time;

  @NonNull
  public final EllipsizingTextView tournamentName;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each argument
   * was actually found under the root.
   */
  public ListItemProgramTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView finished, @NonNull AppCompatTextView function,
      @NonNull LinearLayout functionContainer, @NonNull ImageView icon,
      @NonNull LinearLayout iconContainer, @NonNull TableLayout listProgramItem,
      @NonNull LinearLayout logoContainer, @NonNull EllipsizingTextView organizingClub,
      @NonNull ImageView organizingClubLogo, @NonNull TextView time,
      @NonNull EllipsizingTextView tournamentName) {
    this.rootView = rootView;
    this.finished = finished;
    this.function = function;
    this.functionContainer = functionContainer;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.listProgramItem = listProgramItem;
    this.logoContainer = logoContainer;
    this.organizingClub = organizingClub;
    this.organizingClubLogo = organizingClubLogo;
    this.time = time;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgramTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgramTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the returned root is the inflated view
    // itself; the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_program_tournament, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgramTournamentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path while id still holds
    // the ID that was being searched for.
    missingId: {
      id = R.id.finished;
      // Only views inside rootView are searched, not rootView itself; the result is cast to the
      // local's type, so a view with this ID but another class throws ClassCastException.
      AppCompatTextView finished = ViewBindings.findChildViewById(rootView, id);
      if (finished == null) {
        break missingId;
      }

      id = R.id.function;
      AppCompatTextView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.function_container;
      LinearLayout functionContainer = ViewBindings.findChildViewById(rootView, id);
      if (functionContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.list_program_item;
      TableLayout listProgramItem = ViewBindings.findChildViewById(rootView, id);
      if (listProgramItem == null) {
        break missingId;
      }

      id = R.id.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.organizing_club;
      EllipsizingTextView organizingClub = ViewBindings.findChildViewById(rootView, id);
      if (organizingClub == null) {
        break missingId;
      }

      id = R.id.organizing_club_logo;
      ImageView organizingClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizingClubLogo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Last lookup; if both time and tournament_name were missing, the message would name time,
      // since it is checked first.
      id = R.id.tournament_name;
      EllipsizingTextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new ListItemProgramTournamentBinding((LinearLayout) rootView, finished, function,
          functionContainer, icon, iconContainer, listProgramItem, logoContainer, organizingClub,
          organizingClubLogo, time, tournamentName);
    }
    // getResourceName yields the full name, such as com.priverix.sportlinked:id/time, so the
    // message says exactly which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
