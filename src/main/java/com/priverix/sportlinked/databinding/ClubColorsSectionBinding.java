/*
 * Wraps the club colours section layout so callers reach its logo image, its three outfit
 * sub-bindings and its colour row through typed fields instead of repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and passes the root to bind, or from bind alone
 * on a view inflated elsewhere. bind finds every required child by ID in a fixed order. It then
 * builds the binding, or throws an exception naming the first ID it could not find.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ClubColorsSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClubLogo;

  /**
   * Each include field holds a nested binding built from the included view, not the included view
   * itself, so its children are reached through that object.
   */
  @NonNull
  public final ListItemClubOutfitBinding includeShirtOutfit;

  @NonNull
  public final ListItemClubOutfitBinding includeShortsOutfit;

  @NonNull
  public final ListItemClubOutfitBinding includeStockingOutfit;

  @NonNull
  public final LinearLayout layoutClubColors;

  public ClubColorsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClubLogo, @NonNull ListItemClubOutfitBinding includeShirtOutfit,
      @NonNull ListItemClubOutfitBinding includeShortsOutfit,
      @NonNull ListItemClubOutfitBinding includeStockingOutfit,
      @NonNull LinearLayout layoutClubColors) {
    this.rootView = rootView;
    this.imageClubLogo = imageClubLogo;
    this.includeShirtOutfit = includeShirtOutfit;
    this.includeShortsOutfit = includeShortsOutfit;
    this.includeStockingOutfit = includeStockingOutfit;
    this.layoutClubColors = layoutClubColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubColorsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubColorsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added afterwards, so the result is
    // always this layout's own root. A non-null parent still supplies layout params during
    // inflation. Passing true with a null parent fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.club_colors_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubColorsSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed. If the
    // logo and shirt views are found but include_shorts_outfit is not, the exception names
    // include_shorts_outfit and the remaining lookups never run.
    missingId: {
      id = R.id.image_club_logo;
      ImageView imageClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageClubLogo == null) {
        break missingId;
      }

      id = R.id.include_shirt_outfit;
      View includeShirtOutfit = ViewBindings.findChildViewById(rootView, id);
      if (includeShirtOutfit == null) {
        break missingId;
      }
      ListItemClubOutfitBinding binding_includeShirtOutfit = ListItemClubOutfitBinding.bind(includeShirtOutfit);

      id = R.id.include_shorts_outfit;
      View includeShortsOutfit = ViewBindings.findChildViewById(rootView, id);
      if (includeShortsOutfit == null) {
        break missingId;
      }
      ListItemClubOutfitBinding binding_includeShortsOutfit = ListItemClubOutfitBinding.bind(includeShortsOutfit);

      id = R.id.include_stocking_outfit;
      View includeStockingOutfit = ViewBindings.findChildViewById(rootView, id);
      if (includeStockingOutfit == null) {
        break missingId;
      }
      ListItemClubOutfitBinding binding_includeStockingOutfit = ListItemClubOutfitBinding.bind(includeStockingOutfit);

      id = R.id.layout_club_colors;
      LinearLayout layoutClubColors = ViewBindings.findChildViewById(rootView, id);
      if (layoutClubColors == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ClubColorsSectionBinding((ConstraintLayout) rootView, imageClubLogo,
          binding_includeShirtOutfit, binding_includeShortsOutfit, binding_includeStockingOutfit,
          layoutClubColors);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
