/*
 * Wraps the auto-planner preferences layout, so callers reach its views through final fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the new root to
 * bind. bind finds each required view below the root by resource id. It wraps the button include
 * and the three preference-item includes in their own binding classes, and then passes everything
 * to the constructor. If any lookup fails, bind stops and throws an exception that names the first
 * id not found. Each field is set once, so an instance always refers to the single view tree it
 * was bound from.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentAutoPlannerPreferencesBinding implements ViewBinding {
  /**
   * Same object as rootLayoutAutoPlannerPreferences, because bind fills both from one cast of the
   * inflated root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAutoPlannerPreferences;

  /**
   * Holds a nested binding, not a raw view, so the views inside the include are reached through
   * that binding's own fields.
   */
  @NonNull
  public final IncludeAutoPlannerButtonChangePreferencesBinding includeAutoPlannerButtonChangePreferences;

  /**
   * The three item fields share one binding type, so they differ only by the id each include was
   * found under in bind.
   */
  @NonNull
  public final AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesAlwaysDriving;

  @NonNull
  public final AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesAvailableDrivers;

  @NonNull
  public final AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesRequiredCars;

  @NonNull
  public final LinearLayout rootLayoutAutoPlannerPreferences;

  @NonNull
  public final ScrollView scrollviewContainer;

  @NonNull
  public final SwitchCompat switchAutoPlannerPreferences;

  @NonNull
  public final AppCompatTextView textAutoPlannerPreferencesInfo1;

  @NonNull
  public final AppCompatTextView textSectionHeader1;

  @NonNull
  public final AppCompatTextView textSectionHeader2;

  /**
   * Only stores references and checks nothing. bind is the path that guarantees every argument is
   * non-null and comes from one tree.
   */
  public FragmentAutoPlannerPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAutoPlannerPreferences,
      @NonNull IncludeAutoPlannerButtonChangePreferencesBinding includeAutoPlannerButtonChangePreferences,
      @NonNull AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesAlwaysDriving,
      @NonNull AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesAvailableDrivers,
      @NonNull AutoPlannerPreferencesItemBinding includeAutoPlannerPreferencesRequiredCars,
      @NonNull LinearLayout rootLayoutAutoPlannerPreferences,
      @NonNull ScrollView scrollviewContainer, @NonNull SwitchCompat switchAutoPlannerPreferences,
      @NonNull AppCompatTextView textAutoPlannerPreferencesInfo1,
      @NonNull AppCompatTextView textSectionHeader1,
      @NonNull AppCompatTextView textSectionHeader2) {
    this.rootView = rootView;
    this.containerAutoPlannerPreferences = containerAutoPlannerPreferences;
    this.includeAutoPlannerButtonChangePreferences = includeAutoPlannerButtonChangePreferences;
    this.includeAutoPlannerPreferencesAlwaysDriving = includeAutoPlannerPreferencesAlwaysDriving;
    this.includeAutoPlannerPreferencesAvailableDrivers = includeAutoPlannerPreferencesAvailableDrivers;
    this.includeAutoPlannerPreferencesRequiredCars = includeAutoPlannerPreferencesRequiredCars;
    this.rootLayoutAutoPlannerPreferences = rootLayoutAutoPlannerPreferences;
    this.scrollviewContainer = scrollviewContainer;
    this.switchAutoPlannerPreferences = switchAutoPlannerPreferences;
    this.textAutoPlannerPreferencesInfo1 = textAutoPlannerPreferencesInfo1;
    this.textSectionHeader1 = textSectionHeader1;
    this.textSectionHeader2 = textSectionHeader2;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoPlannerPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPlannerPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This keeps the return value the layout
    // root rather than the parent, which bind needs. The parent still supplies the layout params,
    // and the add is done separately below.
    View root = inflater.inflate(R.layout.fragment_auto_planner_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPlannerPreferencesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Every failed lookup jumps to the same throw. id still holds the value assigned last, which
    // is the id not found. When several views are absent, the order of the lookups decides which
    // one is reported.
    missingId: {
      id = R.id.container_auto_planner_preferences;
      // findChildViewById searches only below the root. Its generic result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      LinearLayout containerAutoPlannerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (containerAutoPlannerPreferences == null) {
        break missingId;
      }

      id = R.id.include_auto_planner_button_change_preferences;
      View includeAutoPlannerButtonChangePreferences = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoPlannerButtonChangePreferences == null) {
        break missingId;
      }
      // The include's binding is built right after its lookup, so any failure inside its bind
      // happens before the ids after it are checked.
      IncludeAutoPlannerButtonChangePreferencesBinding binding_includeAutoPlannerButtonChangePreferences = IncludeAutoPlannerButtonChangePreferencesBinding.bind(includeAutoPlannerButtonChangePreferences);

      id = R.id.include_auto_planner_preferences_always_driving;
      View includeAutoPlannerPreferencesAlwaysDriving = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoPlannerPreferencesAlwaysDriving == null) {
        break missingId;
      }
      // The same item binding class is bound three times over different includes, so the three
      // fields are independent bindings.
      AutoPlannerPreferencesItemBinding binding_includeAutoPlannerPreferencesAlwaysDriving = AutoPlannerPreferencesItemBinding.bind(includeAutoPlannerPreferencesAlwaysDriving);

      id = R.id.include_auto_planner_preferences_available_drivers;
      View includeAutoPlannerPreferencesAvailableDrivers = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoPlannerPreferencesAvailableDrivers == null) {
        break missingId;
      }
      AutoPlannerPreferencesItemBinding binding_includeAutoPlannerPreferencesAvailableDrivers = AutoPlannerPreferencesItemBinding.bind(includeAutoPlannerPreferencesAvailableDrivers);

      id = R.id.include_auto_planner_preferences_required_cars;
      View includeAutoPlannerPreferencesRequiredCars = ViewBindings.findChildViewById(rootView, id);
      if (includeAutoPlannerPreferencesRequiredCars == null) {
        break missingId;
      }
      AutoPlannerPreferencesItemBinding binding_includeAutoPlannerPreferencesRequiredCars = AutoPlannerPreferencesItemBinding.bind(includeAutoPlannerPreferencesRequiredCars);

      // Taken from rootView by cast rather than by lookup, because findChildViewById never returns
      // the root itself. A root of another class throws ClassCastException here.
      LinearLayout rootLayoutAutoPlannerPreferences = (LinearLayout) rootView;

      id = R.id.scrollview_container;
      ScrollView scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      id = R.id.switch_auto_planner_preferences;
      SwitchCompat switchAutoPlannerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlannerPreferences == null) {
        break missingId;
      }

      id = R.id.text_auto_planner_preferences_info_1;
      AppCompatTextView textAutoPlannerPreferencesInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlannerPreferencesInfo1 == null) {
        break missingId;
      }

      id = R.id.text_section_header_1;
      AppCompatTextView textSectionHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeader1 == null) {
        break missingId;
      }

      id = R.id.text_section_header_2;
      AppCompatTextView textSectionHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeader2 == null) {
        break missingId;
      }

      // The first argument repeats the cast of rootView, so two fields end up as one object.
      return new FragmentAutoPlannerPreferencesBinding((LinearLayout) rootView,
          containerAutoPlannerPreferences, binding_includeAutoPlannerButtonChangePreferences,
          binding_includeAutoPlannerPreferencesAlwaysDriving,
          binding_includeAutoPlannerPreferencesAvailableDrivers,
          binding_includeAutoPlannerPreferencesRequiredCars, rootLayoutAutoPlannerPreferences,
          scrollviewContainer, switchAutoPlannerPreferences, textAutoPlannerPreferencesInfo1,
          textSectionHeader1, textSectionHeader2);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a name
    // for the message, such as com.priverix.sportlinked:id/text_section_header_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind get it
    // without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
