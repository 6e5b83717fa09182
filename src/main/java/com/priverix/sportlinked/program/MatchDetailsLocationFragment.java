/*
 * Fills the location tab of a match with facility data fetched from the server: the address with
 * an embedded map, the field name, a club information link, dressing rooms and the assembly or
 * departure time. Each refresh stores the reply in facility, resets two flags and runs updateUI.
 * Its show methods reveal only the sections that have data and set the flags, which then decide
 * whether the separator between the location group and the time-and-room group appears. The map
 * view is created in showLocation and resumed on the UI thread. It is centred on a fixed default
 * view, then moved to the facility address geocoded on a background thread. Taps on the map open
 * an external maps app; a tap on the address opens the facility screen.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.facility.FacilityFragment;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.match.logic.MatchFacility;
import com.priverix.sportlinked.match.service.MatchFacilityService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

public class MatchDetailsLocationFragment extends RefreshableSubFragment implements AdsReloadable,
        MatchSubFragmentWithActionButtons {

    /**
     * Set only when showLocation finds a complete address; otherwise it stays null, which is why
     * the lifecycle forwards check it.
     */
    public MapView mapView;
    public ProgramItemMatch match;
    /**
     * hasLocationInfo is set by the location, field and club sections, and hasTimeOrRoomInfo by
     * the dressing room and assembly time sections; both are reset before each updateUI.
     */
    public boolean hasLocationInfo, hasTimeOrRoomInfo;
    /**
     * Latest server reply; null until the first refresh succeeds, and every show method reads it
     * without a null check.
     */
    public MatchFacility facility;

    public UserChildPerspective perspective;
    /**
     * Chooses between assemblyTime and departureTime in showAssemblyTime.
     */
    public boolean isHome;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_detail_location;
    }

    @Override
    public int getTitle() {
        return R.string.location_allcaps;
    }

    public final void initMapOnUiThread() {
        final Activity a = getActivity();
        // A detached fragment has no activity, so the map is not started.
        if (a == null) return;

        a.runOnUiThread(this::resumeAndLoadMap);
    }

    public final void openFacilityDetails() {
        // In the variant where Config.isWedstrijdzakenApp() is true, the location tap does
        // nothing.
        if (!Config.isWedstrijdzakenApp()) {
            Bundle args = new Bundle();
            // ArgsUtil converts the match facility into a Facility bundle, which becomes the
            // facility screen's arguments.
            args.putAll(ArgsUtil.asBundle(facility, Facility.class));
            Fragment fragment = new FacilityFragment();
            fragment.setArguments(args);
            openFragment(fragment);
        }
    }

    public final void showAssemblyTime() {
        String assemblyTime;
        // Home matches show facility.assemblyTime and away matches show facility.departureTime; a
        // null or empty value keeps the section hidden.
        if (isHome) {
            assemblyTime = facility.assemblyTime;
        } else {
            assemblyTime = facility.departureTime;
        }

        if (!TextUtils.isEmpty(assemblyTime)) {
            hasTimeOrRoomInfo = true;

            ViewGroup layoutAssemblyTimeSection = (ViewGroup) findViewById(R.id.layout_assembly_time_section);
            layoutAssemblyTimeSection.setVisibility(View.VISIBLE);

            findViewById(R.id.assembly_time_separator).setVisibility(View.VISIBLE);

            TextView assemblyTimeTextView = (TextView) findViewById(R.id.subtitle_assembly_time_textview);
            // Shown as the formatted time followed by the localized hour word, separated by a
            // space.
            assemblyTimeTextView.setText(String.format("%s %s", DateUtil.getFormattedTime(assemblyTime), getString(R.string.hour)));
        }
    }

    public final void showDressingRooms() {
        // The section appears when at least one of the three rooms is set, and each line appears
        // only for its own room. For example, if only awayDressingRoom is set, the section shows
        // with just the tertiary line.
        if (!(TextUtils.isEmpty(facility.homeDressingRoom) &&
                TextUtils.isEmpty(facility.awayDressingRoom) &&
                TextUtils.isEmpty(facility.officialDressingRoom))) {
            hasTimeOrRoomInfo = true;

            ViewGroup layoutDressingRoomsSection = (ViewGroup) findViewById(R.id.layout_dressingrooms_section);
            layoutDressingRoomsSection.setVisibility(View.VISIBLE);

            findViewById(R.id.dressingrooms_separator).setVisibility(View.VISIBLE);

            TextView subtitle_dressingrooms_textview = (TextView) findViewById(R.id.subtitle_dressingrooms_textview);
            TextView tertiary_dressingrooms_textview = (TextView) findViewById(R.id.tertiary_dressingrooms_textview);
            TextView quaternary_dressingrooms_textview = (TextView) findViewById(R.id.quaternary_dressingrooms_textview);

            if (!TextUtils.isEmpty(facility.homeDressingRoom)) {
                subtitle_dressingrooms_textview.setVisibility(View.VISIBLE);
                subtitle_dressingrooms_textview.setText(getString(R.string.dressing_room_home, facility.homeDressingRoom));
            }

            if (!TextUtils.isEmpty(facility.awayDressingRoom)) {
                tertiary_dressingrooms_textview.setVisibility(View.VISIBLE);
                tertiary_dressingrooms_textview.setText(getString(R.string.dressing_room_away, facility.awayDressingRoom));
            }

            if (!TextUtils.isEmpty(facility.officialDressingRoom)) {
                quaternary_dressingrooms_textview.setVisibility(View.VISIBLE);
                quaternary_dressingrooms_textview.setText(getString(R.string.dressing_room_officials, facility.officialDressingRoom));
            }
        }
    }

    public final void showClubInformation() {
        // Any non-null URL, even an empty one, shows the section and counts as location info.
        if (facility.clubInformationUrl != null) {
            hasLocationInfo = true;

            ViewGroup layoutFacilityClubInformationSection = (ViewGroup) findViewById(R.id.layout_facility_club_information_section);
            layoutFacilityClubInformationSection.setVisibility(View.VISIBLE);

            findViewById(R.id.facility_club_information_separator).setVisibility(View.VISIBLE);

            layoutFacilityClubInformationSection.setOnClickListener(v -> openClubInformation(v));
        }
    }

    public final void showFieldName() {
        // A null or an empty name keeps the field section hidden.
        if (facility.subFacilityName != null && !facility.subFacilityName.isEmpty()) {
            hasLocationInfo = true;

            ViewGroup layoutFieldSection = (ViewGroup) findViewById(R.id.layout_field_section);
            layoutFieldSection.setVisibility(View.VISIBLE);

            findViewById(R.id.field_separator).setVisibility(View.VISIBLE);

            TextView subtitle_field_textview = (TextView) findViewById(R.id.subtitle_field_textview);
            subtitle_field_textview.setText(facility.subFacilityName);
        }
    }

    public final void showLocation() {
        // A null or empty facilityName hides the section; all four fields must be present before
        // the section and map are shown.
        if (!TextUtils.isEmpty(facility.facilityName) && facility.address != null && facility.zipCode != null &&
                facility.city != null) {
            hasLocationInfo = true;

            ViewGroup layoutLocationSection = (ViewGroup) findViewById(R.id.layout_location_section);
            layoutLocationSection.setVisibility(View.VISIBLE);

            findViewById(R.id.location_separator).setVisibility(View.VISIBLE);

            TextView title_location_textview = (TextView) findViewById(R.id.title_location_textview);
            TextView subtitle_location_textview = (TextView) findViewById(R.id.subtitle_location_textview);
            TextView tertiary_location_textview = (TextView) findViewById(R.id.tertiary_location_textview);

            title_location_textview.setText(facility.facilityName);
            subtitle_location_textview.setText(facility.address);
            tertiary_location_textview.setText(String.format("%s %s", facility.zipCode, facility.city));

            try {
                // MapView needs its lifecycle forwarded by hand: onCreate must come before the
                // onResume and getMapAsync in resumeAndLoadMap. Any failure here is swallowed, and
                // the rest of the section stays shown.
                mapView = (MapView) findViewById(R.id.maps);
                mapView.onCreate(null);
                initMapOnUiThread();
            } catch (Exception unused) {

            }
            // show maps on clicked
            findViewById(R.id.maps).setOnClickListener(v -> onMapsClicked(v));
            // The map view opens external navigation, while the whole location section opens the
            // facility screen.
            findViewById(R.id.layout_location_section).setOnClickListener(v -> onLocationClicked(v));
        }
    }

    // open maps with the match day location
    public final void openNavigation() {
        // A null query means no destination can be built, so only an alert is shown.
        String navigationQuery = facility.getNavigationQuery();
        if (navigationQuery == null) {
            AlertUtil.showText(getActivity(), R.string.no_maps_destination_unknown, Style.ALERT);
        } else {
            try {
                // A geo URI with 0,0 coordinates and a q parameter asks a maps app to search for
                // the query text rather than show a fixed point. If no app can handle it, the
                // ActivityNotFoundException is caught and reported.
                requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + navigationQuery)));
            } catch (ActivityNotFoundException e) {
                AlertUtil.showText(getActivity(), R.string.no_maps_app, Style.ALERT);
            }
        }
    }

    public final void onMapReady(GoogleMap googleMap) {

        // show match day location on the map
        if (googleMap == null) {
            // A null map hides the view but keeps its space in the layout.
            mapView.setVisibility(View.INVISIBLE);
        } else {
            final Activity a = getActivity();
            googleMap.setOnMapClickListener(latLng -> onMapTapped(latLng));
            // The built-in buttons are turned off; taps on the map go to onMapTapped instead.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            // Until geocoding finishes, the camera rests on one of two fixed points at zoom 7,
            // chosen by Config.isKBHB().
            if(Config.isKBHB()) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.5629023, 4.8135963), 7f));
            }else{
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.1667249, 5.0359476), 7f));
            }
            MapsInitializer.initialize(a);

            // Geocoder lookups can block, so they run on a separate thread, and only the camera
            // moves are posted back to the UI thread.
            Thread t = new Thread() {
                public void run() {
                    try {
                        Geocoder geocoder = new Geocoder(a);
                        List<Address> addressList = geocoder.getFromLocationName(facility.getNavigationQuery(), 1);
                        // The lookup asks for at most one result; the camera moves only when
                        // exactly one address is found, jumping there and then animating to zoom
                        // 13.
                        if (addressList != null && addressList.size() == 1) {
                            final LatLng ll = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());

                            a.runOnUiThread(() -> {
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(ll));
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 13f));

                            });
                        }
                    } catch (IOException e) {
                        // A failed lookup leaves the camera at the default view.
                        LOGGER.log(Level.SEVERE, "Failed to update Map", e);
                    }
                }
            };
            t.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded only if showLocation created the map; errors thrown while destroying it are
        // ignored.
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception unused) {

            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so this tab shares the match,
        // perspective and home flag with its siblings; all three are read before super is called.
        MatchDetailsFragmentViewModel vm = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
        match = vm.getMatch();
        perspective = vm.getUserChildPerspective();
        isHome = vm.isHome();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean fromUserInteraction, Activity a) {

        HttpApiCallerFactory.entity(a, fromUserInteraction).create(MatchFacilityService.class)
                .getMatchFacility(match.match.publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter()).subscribe(new BaseObserver<MatchFacility>() {
            @Override
            public void onBeforeCallback() {
                // Ends the refresh indicator before the result is handled.
                doneRefreshing();
            }

            @Override
            public Context getContextForObserver() {
                return a;
            }

            @Override
            public void onDone(final MatchFacility mf) {
                facility = mf;
                // The flags are cleared before updateUI, so the separator check reflects only this
                // reply.
                hasLocationInfo = false;
                hasTimeOrRoomInfo = false;
                updateUI();
            }
        });
    }


    @Override
    public void reloadAds() {
        // Skipped while the view is not created or the layout has no ad container.
        if (getRoot() != null && findViewById(R.id.ad) != null) {
            AdViewHolder.create((ViewGroup) findViewById(R.id.ad)).fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.MATCH_DETAILS_LOCATION, null, null));
        }
    }

    public void updateUI() {

        // The show methods must run before the check below, because they set the two flags.
        showLocation();

        showFieldName();

        showClubInformation();

        showDressingRooms();

        showAssemblyTime();

        // The group separator appears only when both groups have content; for example, an address
        // with no dressing rooms or times leaves it hidden.
        if(hasLocationInfo && hasTimeOrRoomInfo){
            findViewById(R.id.group_separator).setVisibility(View.VISIBLE);
        }
    }

    public final void resumeAndLoadMap() {
        // The map view is resumed first, so it is active before the asynchronous callback reaches
        // onMapReady.
        mapView.onResume();
        mapView.getMapAsync(googleMap -> onMapReady(googleMap));
    }

    public final void openClubInformation(View v) {
        // Opens the club information URL in the app's internal web view with a localized title.
        openFragment(InternalWebViewFragment.newInstance(facility.clubInformationUrl, getString(R.string.facility_clubinformation_title)));
    }

    public final void onMapsClicked(View v) {
        openNavigation();
    }

    public final void onLocationClicked(View v) {
        openFacilityDetails();
    }

    /**
     * A tap anywhere on the map, like a click on the map view, opens external navigation; the
     * tapped point itself is not used.
     */
    public final void onMapTapped(LatLng latLng) {
        openNavigation();
    }
}
