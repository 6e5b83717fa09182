/*
 * Binds a team member's formation cell: the texts and images for the name and photo, plus six
 * included badge layouts. Each include is found as a plain View and then wrapped by its own
 * binding class. bind walks the ids in a fixed order and returns a full holder. If a view is
 * missing, it throws and names the first absent id, including a missing child inside one of the
 * includes.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class ListItemTeammemberFormationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final FrameLayout extras;

  @NonNull
  public final TextView firstName;

  /**
   * Declared as the app's CircleImageView, so the child with this id must be that type or a
   * subclass. The lookup assigns it through a generic return, so a mismatch shows up as a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  /**
   * Four badge fields share IncludeBadgeIconBinding, so they have the same child structure; only
   * the shirt number and goals badges use other binding classes.
   */
  @NonNull
  public final IncludeBadgeIconBinding includeBadgeCards;

  @NonNull
  public final IncludeBadgeIconBinding includeBadgeIsCaptain;

  @NonNull
  public final IncludeBadgeIconBinding includeBadgePlayerOfTheMatch;

  @NonNull
  public final IncludeBadgeTextBinding includeBadgeShirtNumber;

  @NonNull
  public final IncludeBadgeIconBinding includeBadgeSubstitute;

  @NonNull
  public final IncludeBadgeIconTextHorizontalBinding includeGoals;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout name;

  public ListItemTeammemberFormationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull FrameLayout extras, @NonNull TextView firstName,
      @NonNull CircleImageView image, @NonNull IncludeBadgeIconBinding includeBadgeCards,
      @NonNull IncludeBadgeIconBinding includeBadgeIsCaptain,
      @NonNull IncludeBadgeIconBinding includeBadgePlayerOfTheMatch,
      @NonNull IncludeBadgeTextBinding includeBadgeShirtNumber,
      @NonNull IncludeBadgeIconBinding includeBadgeSubstitute,
      @NonNull IncludeBadgeIconTextHorizontalBinding includeGoals, @NonNull TextView lastName,
      @NonNull LinearLayout name) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.extras = extras;
    this.firstName = firstName;
    this.image = image;
    this.includeBadgeCards = includeBadgeCards;
    this.includeBadgeIsCaptain = includeBadgeIsCaptain;
    this.includeBadgePlayerOfTheMatch = includeBadgePlayerOfTheMatch;
    this.includeBadgeShirtNumber = includeBadgeShirtNumber;
    this.includeBadgeSubstitute = includeBadgeSubstitute;
    this.includeGoals = includeGoals;
    this.lastName = lastName;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeammemberFormationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params, for callers that add or measure the row
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeammemberFormationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; the view joins parent only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_teammember_formation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeammemberFormationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in declaration order, so the reported id is the earliest missing one,
    // even if later ones are absent too.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.extras;
      FrameLayout extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_badge_cards;
      // Kept as a View because only the included layout's own binding knows its children; the
      // wrapped result takes a trailing underscore so both names can live in one scope.
      View includeBadgeCards = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeCards == null) {
        break missingId;
      }
      // Wrapping here, before the next lookup, means a gap inside this include throws from
      // IncludeBadgeIconBinding.bind before any later top-level id is checked.
      IncludeBadgeIconBinding includeBadgeCards_ = IncludeBadgeIconBinding.bind(includeBadgeCards);

      id = R.id.include_badge_is_captain;
      View includeBadgeIsCaptain = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeIsCaptain == null) {
        break missingId;
      }
      IncludeBadgeIconBinding includeBadgeIsCaptain_ = IncludeBadgeIconBinding.bind(includeBadgeIsCaptain);

      id = R.id.include_badge_player_of_the_match;
      View includeBadgePlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgePlayerOfTheMatch == null) {
        break missingId;
      }
      IncludeBadgeIconBinding includeBadgePlayerOfTheMatch_ = IncludeBadgeIconBinding.bind(includeBadgePlayerOfTheMatch);

      id = R.id.include_badge_shirt_number;
      View includeBadgeShirtNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeShirtNumber == null) {
        break missingId;
      }
      // Uses the text badge binding, unlike the four icon badges, so its children differ from
      // theirs.
      IncludeBadgeTextBinding includeBadgeShirtNumber_ = IncludeBadgeTextBinding.bind(includeBadgeShirtNumber);

      id = R.id.include_badge_substitute;
      View includeBadgeSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeSubstitute == null) {
        break missingId;
      }
      IncludeBadgeIconBinding includeBadgeSubstitute_ = IncludeBadgeIconBinding.bind(includeBadgeSubstitute);

      id = R.id.include_goals;
      View includeGoals = ViewBindings.findChildViewById(rootView, id);
      if (includeGoals == null) {
        break missingId;
      }
      // Goals use a horizontal icon-plus-text badge binding, a third include type in this row.
      IncludeBadgeIconTextHorizontalBinding includeGoals_ = IncludeBadgeIconTextHorizontalBinding.bind(includeGoals);

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Passes the wrapped include bindings, not the raw views, so the fields expose each badge's
      // children directly.
      return new ListItemTeammemberFormationBinding((LinearLayout) rootView, addImage, extras,
          firstName, image, includeBadgeCards_, includeBadgeIsCaptain_,
          includeBadgePlayerOfTheMatch_, includeBadgeShirtNumber_, includeBadgeSubstitute_,
          includeGoals_, lastName, name);
    }
    // Only reachable by a break. For example, if every badge is present but last_name is not, the
    // message names the last_name resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
