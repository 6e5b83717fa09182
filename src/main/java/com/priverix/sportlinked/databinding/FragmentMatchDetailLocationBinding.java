/*
 * Connects the views of the fragment_match_detail_location layout to typed fields, so callers can
 * reach them without their own lookups. inflate builds the view tree and passes its root to bind.
 * bind finds each required child by id, wraps the separator includes in their own nested bindings,
 * and hands everything to the constructor. A missing view stops bind with an exception naming that
 * view's id. After construction the object only holds references, and getRoot returns the layout's
 * root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.google.android.gms.maps.MapView;

public final class FragmentMatchDetailLocationBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it is given, so that view must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final ImageView assemblyTimeImageview;

  /**
   * Holds a nested binding for an included separator layout, not a raw View: bind finds the
   * include by its id and wraps it with SeparatorBinding.bind, so the include's inner views are
   * reached through this field. The other SeparatorBinding fields follow the same pattern.
   */
  @NonNull
  public final SeparatorBinding assemblyTimeSeparator;

  @NonNull
  public final ImageView dressingroomsImageview;

  @NonNull
  public final SeparatorBinding dressingroomsSeparator;

  @NonNull
  public final SeparatorBinding facilityClubInformationSeparator;

  @NonNull
  public final ImageView fieldImageview;

  @NonNull
  public final SeparatorBinding fieldSeparator;

  /**
   * Unlike the five separator fields, this include is wrapped with GroupSeparatorBinding, so its
   * children are reached through that type's fields.
   */
  @NonNull
  public final GroupSeparatorBinding groupSeparator;

  @NonNull
  public final ImageView imageviewFacilityClubInformation;

  @NonNull
  public final ConstraintLayout layoutAssemblyTimeSection;

  @NonNull
  public final ConstraintLayout layoutDressingroomsSection;

  @NonNull
  public final ConstraintLayout layoutFacilityClubInformationSection;

  @NonNull
  public final ConstraintLayout layoutFieldSection;

  @NonNull
  public final ConstraintLayout layoutLocationSection;

  @NonNull
  public final ImageView locationImageview;

  @NonNull
  public final SeparatorBinding locationSeparator;

  @NonNull
  public final ImageView mapMarker;

  /**
   * Held only as a reference: the binding forwards none of the lifecycle calls (onCreate, onResume
   * and the rest) that a MapView needs from its owner before it shows a map.
   */
  @NonNull
  public final MapView maps;

  @NonNull
  public final CardView mapsContainer;

  @NonNull
  public final LinearLayout nameRowTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView quaternaryDressingroomsTextview;

  @NonNull
  public final TextView subtitleAssemblyTimeTextview;

  @NonNull
  public final TextView subtitleDressingroomsTextview;

  @NonNull
  public final TextView subtitleFieldTextview;

  @NonNull
  public final TextView subtitleLocationTextview;

  @NonNull
  public final TextView tertiaryDressingroomsTextview;

  @NonNull
  public final TextView tertiaryLocationTextview;

  @NonNull
  public final TextView textFacilityClubInformationSubtitle;

  @NonNull
  public final TextView textFacilityClubInformationTitle;

  @NonNull
  public final TextView titleAssemblyTimeTextview;

  @NonNull
  public final TextView titleDressingroomsTextview;

  @NonNull
  public final TextView titleFieldTextview;

  @NonNull
  public final TextView titleLocationTextview;

  /**
   * Stores each argument unchanged and performs no null checks. bind is the path that ensures
   * every view was found, so code calling this constructor directly must supply every view itself,
   * passing the nested separator bindings rather than their root views.
   */
  public FragmentMatchDetailLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ad, @NonNull ImageView assemblyTimeImageview,
      @NonNull SeparatorBinding assemblyTimeSeparator, @NonNull ImageView dressingroomsImageview,
      @NonNull SeparatorBinding dressingroomsSeparator,
      @NonNull SeparatorBinding facilityClubInformationSeparator, @NonNull ImageView fieldImageview,
      @NonNull SeparatorBinding fieldSeparator, @NonNull GroupSeparatorBinding groupSeparator,
      @NonNull ImageView imageviewFacilityClubInformation,
      @NonNull ConstraintLayout layoutAssemblyTimeSection,
      @NonNull ConstraintLayout layoutDressingroomsSection,
      @NonNull ConstraintLayout layoutFacilityClubInformationSection,
      @NonNull ConstraintLayout layoutFieldSection,
      @NonNull ConstraintLayout layoutLocationSection, @NonNull ImageView locationImageview,
      @NonNull SeparatorBinding locationSeparator, @NonNull ImageView mapMarker,
      @NonNull MapView maps, @NonNull CardView mapsContainer, @NonNull LinearLayout nameRowTime,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView quaternaryDressingroomsTextview,
      @NonNull TextView subtitleAssemblyTimeTextview,
      @NonNull TextView subtitleDressingroomsTextview, @NonNull TextView subtitleFieldTextview,
      @NonNull TextView subtitleLocationTextview,
      @NonNull TextView tertiaryDressingroomsTextview, @NonNull TextView tertiaryLocationTextview,
      @NonNull TextView textFacilityClubInformationSubtitle,
      @NonNull TextView textFacilityClubInformationTitle,
      @NonNull TextView titleAssemblyTimeTextview, @NonNull TextView titleDressingroomsTextview,
      @NonNull TextView titleFieldTextview, @NonNull TextView titleLocationTextview) {
    this.rootView = rootView;
    this.ad = ad;
    this.assemblyTimeImageview = assemblyTimeImageview;
    this.assemblyTimeSeparator = assemblyTimeSeparator;
    this.dressingroomsImageview = dressingroomsImageview;
    this.dressingroomsSeparator = dressingroomsSeparator;
    this.facilityClubInformationSeparator = facilityClubInformationSeparator;
    this.fieldImageview = fieldImageview;
    this.fieldSeparator = fieldSeparator;
    this.groupSeparator = groupSeparator;
    this.imageviewFacilityClubInformation = imageviewFacilityClubInformation;
    this.layoutAssemblyTimeSection = layoutAssemblyTimeSection;
    this.layoutDressingroomsSection = layoutDressingroomsSection;
    this.layoutFacilityClubInformationSection = layoutFacilityClubInformationSection;
    this.layoutFieldSection = layoutFieldSection;
    this.layoutLocationSection = layoutLocationSection;
    this.locationImageview = locationImageview;
    this.locationSeparator = locationSeparator;
    this.mapMarker = mapMarker;
    this.maps = maps;
    this.mapsContainer = mapsContainer;
    this.nameRowTime = nameRowTime;
    this.nestedScrollView = nestedScrollView;
    this.quaternaryDressingroomsTextview = quaternaryDressingroomsTextview;
    this.subtitleAssemblyTimeTextview = subtitleAssemblyTimeTextview;
    this.subtitleDressingroomsTextview = subtitleDressingroomsTextview;
    this.subtitleFieldTextview = subtitleFieldTextview;
    this.subtitleLocationTextview = subtitleLocationTextview;
    this.tertiaryDressingroomsTextview = tertiaryDressingroomsTextview;
    this.tertiaryLocationTextview = tertiaryLocationTextview;
    this.textFacilityClubInformationSubtitle = textFacilityClubInformationSubtitle;
    this.textFacilityClubInformationTitle = textFacilityClubInformationTitle;
    this.titleAssemblyTimeTextview = titleAssemblyTimeTextview;
    this.titleDressingroomsTextview = titleDressingroomsTextview;
    this.titleFieldTextview = titleFieldTextview;
    this.titleLocationTextview = titleLocationTextview;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to hand to the host, for
   * example as the result of a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentMatchDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout root itself rather than parent; passing parent still lets the inflater
    // build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_match_detail_location, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent fails here
    // with a NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailLocationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before its lookup, so after a break out
    // of the block it still names the view that was not found.
    int id;
    // A labeled block serves as a single failure exit: every missing view breaks out to the code
    // after the block, and the return inside the block runs only when all lookups succeed.
    missingId: {
      id = R.id.ad;
      // findChildViewById returns null when no view under rootView has this id. The result type is
      // inferred from the variable, so a view of another class carrying this id fails with a
      // ClassCastException instead of reaching the null check.
      LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.assembly_time_imageview;
      ImageView assemblyTimeImageview = ViewBindings.findChildViewById(rootView, id);
      if (assemblyTimeImageview == null) {
        break missingId;
      }

      id = R.id.assembly_time_separator;
      // Separator includes are first looked up as plain View by the include's id, and they are
      // wrapped by SeparatorBinding.bind only after the null check passes.
      View assemblyTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (assemblyTimeSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_assemblyTimeSeparator = SeparatorBinding.bind(assemblyTimeSeparator);

      id = R.id.dressingrooms_imageview;
      ImageView dressingroomsImageview = ViewBindings.findChildViewById(rootView, id);
      if (dressingroomsImageview == null) {
        break missingId;
      }

      id = R.id.dressingrooms_separator;
      View dressingroomsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dressingroomsSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_dressingroomsSeparator = SeparatorBinding.bind(dressingroomsSeparator);

      id = R.id.facility_club_information_separator;
      View facilityClubInformationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (facilityClubInformationSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_facilityClubInformationSeparator = SeparatorBinding.bind(facilityClubInformationSeparator);

      id = R.id.field_imageview;
      ImageView fieldImageview = ViewBindings.findChildViewById(rootView, id);
      if (fieldImageview == null) {
        break missingId;
      }

      id = R.id.field_separator;
      View fieldSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_fieldSeparator = SeparatorBinding.bind(fieldSeparator);

      id = R.id.group_separator;
      // The group separator follows the same find-then-wrap order as the separators, but it is
      // wrapped with GroupSeparatorBinding instead.
      View groupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groupSeparator == null) {
        break missingId;
      }
      GroupSeparatorBinding binding_groupSeparator = GroupSeparatorBinding.bind(groupSeparator);

      id = R.id.imageview_facility_club_information;
      ImageView imageviewFacilityClubInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFacilityClubInformation == null) {
        break missingId;
      }

      id = R.id.layout_assembly_time_section;
      ConstraintLayout layoutAssemblyTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssemblyTimeSection == null) {
        break missingId;
      }

      id = R.id.layout_dressingrooms_section;
      ConstraintLayout layoutDressingroomsSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutDressingroomsSection == null) {
        break missingId;
      }

      id = R.id.layout_facility_club_information_section;
      ConstraintLayout layoutFacilityClubInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacilityClubInformationSection == null) {
        break missingId;
      }

      id = R.id.layout_field_section;
      ConstraintLayout layoutFieldSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldSection == null) {
        break missingId;
      }

      id = R.id.layout_location_section;
      ConstraintLayout layoutLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationSection == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      ImageView locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.location_separator;
      View locationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locationSeparator == null) {
        break missingId;
      }
      SeparatorBinding binding_locationSeparator = SeparatorBinding.bind(locationSeparator);

      id = R.id.map_marker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.maps;
      MapView maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.maps_container;
      CardView mapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      id = R.id.name_row_Time;
      LinearLayout nameRowTime = ViewBindings.findChildViewById(rootView, id);
      if (nameRowTime == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.quaternary_dressingrooms_textview;
      TextView quaternaryDressingroomsTextview = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryDressingroomsTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_assembly_time_textview;
      TextView subtitleAssemblyTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleAssemblyTimeTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_dressingrooms_textview;
      TextView subtitleDressingroomsTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDressingroomsTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_field_textview;
      TextView subtitleFieldTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFieldTextview == null) {
        break missingId;
      }

      id = R.id.subtitle_location_textview;
      TextView subtitleLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLocationTextview == null) {
        break missingId;
      }

      id = R.id.tertiary_dressingrooms_textview;
      TextView tertiaryDressingroomsTextview = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryDressingroomsTextview == null) {
        break missingId;
      }

      id = R.id.tertiary_location_textview;
      TextView tertiaryLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLocationTextview == null) {
        break missingId;
      }

      id = R.id.text_facility_club_information_subtitle;
      TextView textFacilityClubInformationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityClubInformationSubtitle == null) {
        break missingId;
      }

      id = R.id.text_facility_club_information_title;
      TextView textFacilityClubInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityClubInformationTitle == null) {
        break missingId;
      }

      id = R.id.title_assembly_time_textview;
      TextView titleAssemblyTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleAssemblyTimeTextview == null) {
        break missingId;
      }

      id = R.id.title_dressingrooms_textview;
      TextView titleDressingroomsTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleDressingroomsTextview == null) {
        break missingId;
      }

      id = R.id.title_field_textview;
      TextView titleFieldTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleFieldTextview == null) {
        break missingId;
      }

      id = R.id.title_location_textview;
      TextView titleLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleLocationTextview == null) {
        break missingId;
      }

      // Reached only when each lookup above succeeded. The cast still throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout, even though every child was found.
      return new FragmentMatchDetailLocationBinding((ConstraintLayout) rootView, ad,
          assemblyTimeImageview, binding_assemblyTimeSeparator, dressingroomsImageview,
          binding_dressingroomsSeparator, binding_facilityClubInformationSeparator, fieldImageview,
          binding_fieldSeparator, binding_groupSeparator, imageviewFacilityClubInformation,
          layoutAssemblyTimeSection, layoutDressingroomsSection,
          layoutFacilityClubInformationSection, layoutFieldSection, layoutLocationSection,
          locationImageview, binding_locationSeparator, mapMarker, maps, mapsContainer, nameRowTime,
          nestedScrollView, quaternaryDressingroomsTextview, subtitleAssemblyTimeTextview,
          subtitleDressingroomsTextview, subtitleFieldTextview, subtitleLocationTextview,
          tertiaryDressingroomsTextview, tertiaryLocationTextview,
          textFacilityClubInformationSubtitle, textFacilityClubInformationTitle,
          titleAssemblyTimeTextview, titleDressingroomsTextview, titleFieldTextview,
          titleLocationTextview);
    }
    // Turns the numeric id left by the failed step into its resource name. For example, if the
    // layout has no view with id maps, every earlier lookup succeeds, id is R.id.maps at the
    // break, and the name has the form package:id/maps.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the block is left at that
    // step; every missing view produces a NullPointerException, whichever one it is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
