/*
 * Wraps the view tree of layout fragment_search_base and exposes its root plus fourteen child
 * views as public final fields, so callers reach them without repeated id lookups. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves every required child by
 * id in a fixed order and calls the constructor only after all of them are found. The public
 * constructor checks nothing, so the non-null promise of the fields holds only for instances built
 * through bind.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentSearchBaseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type before constructing
   * the binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText birthyear;

  @NonNull
  public final ImageView imageSearchCross;

  @NonNull
  public final ImageView imageTeamSearch;

  @NonNull
  public final EditText initial;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout personExtraSearch;

  @NonNull
  public final AutoCompleteTextView query;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final LinearLayout searchContainerButtons;

  @NonNull
  public final LinearLayout searchOptionsCard;

  @NonNull
  public final LinearLayout searchTopContainer;

  @NonNull
  public final ConstraintLayout teamContainer;

  @NonNull
  public final EditText teamName;

  /**
   * Stores each view as given, with no null or type checks; only bind guarantees that these
   * references were actually found in one tree.
   */
  public FragmentSearchBaseBinding(@NonNull LinearLayout rootView, @NonNull EditText birthyear,
      @NonNull ImageView imageSearchCross, @NonNull ImageView imageTeamSearch,
      @NonNull EditText initial, @NonNull RecyclerView list, @NonNull LinearLayout personExtraSearch,
      @NonNull AutoCompleteTextView query, @NonNull ImageView search,
      @NonNull ConstraintLayout searchContainer, @NonNull LinearLayout searchContainerButtons,
      @NonNull LinearLayout searchOptionsCard, @NonNull LinearLayout searchTopContainer,
      @NonNull ConstraintLayout teamContainer, @NonNull EditText teamName) {
    this.rootView = rootView;
    this.birthyear = birthyear;
    this.imageSearchCross = imageSearchCross;
    this.imageTeamSearch = imageTeamSearch;
    this.initial = initial;
    this.list = list;
    this.personExtraSearch = personExtraSearch;
    this.query = query;
    this.search = search;
    this.searchContainer = searchContainer;
    this.searchContainerButtons = searchContainerButtons;
    this.searchOptionsCard = searchOptionsCard;
    this.searchTopContainer = searchTopContainer;
    this.teamContainer = teamContainer;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; no view is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static FragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, so it returns the
    // layout's own root rather than the parent and bind searches the right tree; parent here only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_search_base, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly. If bind then throws, the root remains added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id just tried; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // Each id is assigned before its lookup, so this order decides which name is reported: if
      // both birthyear and team_name are absent, only birthyear is named.
      id = R.id.birthyear;
      // The found view is assigned to the declared type, so a view with this id but of another
      // class fails with ClassCastException here instead of taking the missing-view path.
      EditText birthyear = ViewBindings.findChildViewById(rootView, id);
      if (birthyear == null) {
        break missingId;
      }

      id = R.id.image_search_cross;
      ImageView imageSearchCross = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchCross == null) {
        break missingId;
      }

      id = R.id.image_team_search;
      ImageView imageTeamSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamSearch == null) {
        break missingId;
      }

      id = R.id.initial;
      EditText initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.person_extra_search;
      LinearLayout personExtraSearch = ViewBindings.findChildViewById(rootView, id);
      if (personExtraSearch == null) {
        break missingId;
      }

      id = R.id.query;
      AutoCompleteTextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_container_buttons;
      LinearLayout searchContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerButtons == null) {
        break missingId;
      }

      id = R.id.search_options_card;
      LinearLayout searchOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionsCard == null) {
        break missingId;
      }

      id = R.id.search_top_container;
      LinearLayout searchTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchTopContainer == null) {
        break missingId;
      }

      id = R.id.team_container;
      ConstraintLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      id = R.id.team_name;
      EditText teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast of rootView runs only after all children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new FragmentSearchBaseBinding((LinearLayout) rootView, birthyear, imageSearchCross,
          imageTeamSearch, initial, list, personExtraSearch, query, search, searchContainer,
          searchContainerButtons, searchOptionsCard, searchTopContainer, teamContainer, teamName);
    }
    // getResourceName gives the full package:type/entry name, so a missing team_name yields the
    // message "Missing required view with ID: com.priverix.sportlinked:id/team_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
