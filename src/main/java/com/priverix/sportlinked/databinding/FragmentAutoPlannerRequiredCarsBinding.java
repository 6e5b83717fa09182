/*
 * Wraps the auto-planner required-cars layout in final fields for the screen's image controls,
 * count text, scroll view, button row and three included layouts. inflate loads the layout and
 * calls bind. bind resolves each id below the root, wraps the cancel, setup-now and section-header
 * includes in their own binding types, and builds the instance. If a lookup fails, it throws
 * instead, naming the first id not found. The binding itself keeps no state beyond these
 * references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * Unlike the other screens here, no field besides rootView refers to the root layout.
 */
public final class FragmentAutoPlannerRequiredCarsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addCarCount;

  @NonNull
  public final ImageView autoPlannerRequiredCarsImage;

  /**
   * Cancel and setup-now use different button binding types, so their inner views are reached
   * through differently shaped objects.
   */
  @NonNull
  public final GreyButtonLayoutCenterTextBinding includeButtonCancel;

  @NonNull
  public final AppthemeButtonLayoutCenterTextBinding includeButtonSetupNow;

  @NonNull
  public final IncludeAutoPlannerSectionHeaderBinding includeLayoutSection;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ImageView minusCarCount;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only the TextView is held here. This class stores no count, so any number shown lives outside
   * the binding.
   */
  @NonNull
  public final TextView totalNumberOfCars;

  /**
   * Stores references only. It does not check that they come from one view tree, which bind
   * ensures.
   */
  public FragmentAutoPlannerRequiredCarsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCarCount, @NonNull ImageView autoPlannerRequiredCarsImage,
      @NonNull GreyButtonLayoutCenterTextBinding includeButtonCancel,
      @NonNull AppthemeButtonLayoutCenterTextBinding includeButtonSetupNow,
      @NonNull IncludeAutoPlannerSectionHeaderBinding includeLayoutSection,
      @NonNull LinearLayout layoutButtons, @NonNull ImageView minusCarCount,
      @NonNull ScrollView scrollView, @NonNull TextView totalNumberOfCars) {
    this.rootView = rootView;
    this.addCarCount = addCarCount;
    this.autoPlannerRequiredCarsImage = autoPlannerRequiredCarsImage;
    this.includeButtonCancel = includeButtonCancel;
    this.includeButtonSetupNow = includeButtonSetupNow;
    this.includeLayoutSection = includeLayoutSection;
    this.layoutButtons = layoutButtons;
    this.minusCarCount = minusCarCount;
    this.scrollView = scrollView;
    this.totalNumberOfCars = totalNumberOfCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerRequiredCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerRequiredCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. When attaching,
    // the add follows with parent-based layout params already applied.
    View root = inflater.inflate(R.layout.fragment_auto_planner_required_cars, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerRequiredCarsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // These ids use camelCase entry names, so a missing view is reported as, for example,
    // com.priverix.sportlinked:id/totalNumberOfCars.
    missingId: {
      id = R.id.addCarCount;
      ImageView addCarCount = ViewBindings.findChildViewById(rootView, id);
      if (addCarCount == null) {
        break missingId;
      }

      id = R.id.autoPlannerRequiredCarsImage;
      ImageView autoPlannerRequiredCarsImage = ViewBindings.findChildViewById(rootView, id);
      if (autoPlannerRequiredCarsImage == null) {
        break missingId;
      }

      id = R.id.includeButtonCancel;
      View includeButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonCancel == null) {
        break missingId;
      }
      // Bound right after its own lookup, so an error from inside this include comes before
      // layoutButtons, minusCarCount, scrollView and totalNumberOfCars are checked.
      GreyButtonLayoutCenterTextBinding binding_includeButtonCancel = GreyButtonLayoutCenterTextBinding.bind(includeButtonCancel);

      id = R.id.includeButtonSetupNow;
      View includeButtonSetupNow = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonSetupNow == null) {
        break missingId;
      }
      AppthemeButtonLayoutCenterTextBinding binding_includeButtonSetupNow = AppthemeButtonLayoutCenterTextBinding.bind(includeButtonSetupNow);

      id = R.id.includeLayoutSection;
      View includeLayoutSection = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutSection == null) {
        break missingId;
      }
      IncludeAutoPlannerSectionHeaderBinding binding_includeLayoutSection = IncludeAutoPlannerSectionHeaderBinding.bind(includeLayoutSection);

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.minusCarCount;
      ImageView minusCarCount = ViewBindings.findChildViewById(rootView, id);
      if (minusCarCount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totalNumberOfCars;
      TextView totalNumberOfCars = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberOfCars == null) {
        break missingId;
      }

      // The cast yields the only reference to the outer LinearLayout. An inflated root of another
      // class throws ClassCastException here.
      return new FragmentAutoPlannerRequiredCarsBinding((LinearLayout) rootView, addCarCount,
          autoPlannerRequiredCarsImage, binding_includeButtonCancel, binding_includeButtonSetupNow,
          binding_includeLayoutSection, layoutButtons, minusCarCount, scrollView,
          totalNumberOfCars);
    }
    // id holds the value set just before the failing lookup, for example R.id.minusCarCount when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
