/*
 * Location screen for one facility: a map, three address lines and a phone number, with subclasses
 * supplying the facility, phone number and navigation query. `updateUI` wires the clicks, fills
 * the text and starts the map. The map path posts `resumeMap` to the UI thread; `getMapAsync` then
 * calls `setupMap`, which sets a fixed start camera and geocodes the query on a background thread
 * before animating to the result. Clicks open external maps, navigation or dialer apps. A null
 * destination or phone number, or no app to handle the intent, shows an alert instead.
 */
package com.priverix.sportlinked.util.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.facility.FacilityFragment;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

public abstract class BaseLocationFragment extends RefreshableSubFragment {

	/**
	 * Set in `initUI`; stays null if the lookup failed, so the lifecycle forwards check it.
	 */
	public MapView mapView;

	public abstract Facility getFacility();

	public abstract String getPhoneNumber();

	public abstract String getNavigationQuery();

	@Override
	public int getRootLayout() {
		return R.layout.fragment_location;
	}

	@Override
	public int getTitle() {
		return R.string.location_allcaps;
	}

	@Override
	public void initUI() {
		if (getActivity() == null) {
			return;
		}
		try {
			mapView = (MapView) findViewById(R.id.maps);
			// `MapView` needs its lifecycle forwarded by hand, starting with `onCreate`; null
			// means no saved map state is restored.
			mapView.onCreate(null);
		} catch (Exception ignore) {

		}
		super.initUI();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Forwarded after `super.onDestroy`; a null view means `initUI` never set it up.
		if (mapView != null) {
			try {
				mapView.onDestroy();
			} catch (Exception ignore) {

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

	/**
	 * A null map hides the view. Otherwise it sets the click listener and controls, and positions
	 * the camera before any geocoding result arrives.
	 */
	private void setupMap(GoogleMap googleMap) {
		if (googleMap != null) {
			final Activity activity = getActivity();
			googleMap.setOnMapClickListener(latLng -> onMapClick(activity, latLng));
			googleMap.getUiSettings().setMyLocationButtonEnabled(false);
			googleMap.getUiSettings().setZoomControlsEnabled(false);

			// The start position at zoom 7 depends only on `Config.isKBHB`.
			if (Config.isKBHB()) {
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.5629023, 4.8135963), 7.0f));
			} else {
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.1667249, 5.0359476), 7.0f));
			}
			MapsInitializer.initialize(activity);
			// Geocoder lookup blocks on I/O, so it runs off the UI thread. At most one result is
			// requested, and the map moves only when exactly one comes back; the camera change
			// itself is posted to the UI thread.
			new Thread() {
				@Override
				public void run() {
					try {
						List<Address> addresses = new Geocoder(activity).getFromLocationName(getNavigationQuery(), 1);
						if (addresses != null && addresses.size() == 1) {
							LatLng latLng = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
							activity.runOnUiThread(() -> moveMapToLocation(googleMap, latLng));
						}
					} catch (IOException | IllegalArgumentException e) {
						// On failure the map stays at the start position.
						LOGGER.log(Level.SEVERE, "", e);
					}
				}

				void moveMapToLocation(GoogleMap mMap, LatLng latLng) {
					mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
					// Jumps to the location, then animates in to zoom 13.
					mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));
				}
			}.start();
		} else {
			mapView.setVisibility(View.INVISIBLE);
		}
	}

	private void onFacilityClicked(View view) {
		openFacilityDetails();
	}

	private void initMapAsync() {
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		// `MapView` calls must be made on the main thread.
		activity.runOnUiThread(this::resumeMap);

	}

	private void openFacilityDetails() {
		// Facility details are not opened when `Config.isWedstrijdzakenApp` is true.
		if (!Config.isWedstrijdzakenApp()) {
			Bundle arguments = new Bundle();
			// The facility travels to `FacilityFragment` as a bundle built by `ArgsUtil`.
			arguments.putAll(ArgsUtil.asBundle(getFacility(), Facility.class));

			FacilityFragment facilityFragment = new FacilityFragment();
			facilityFragment.setArguments(arguments);

			openFragment(facilityFragment);
		}
	}

	public final void openMapsApp(Activity activity) {
		String navigationQuery = getNavigationQuery();
		// Only null counts as an unknown destination.
		if (navigationQuery == null) {
			AlertUtil.showText(activity, R.string.no_maps_destination_unknown, Style.ALERT);
			return;
		}

		try {
			activity.startActivity(
				new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + navigationQuery)));
		} catch (ActivityNotFoundException ex) {
			AlertUtil.showText(activity, R.string.no_maps_app, Style.ALERT);
		}
	}

	/**
	 * Helper for subclasses; a null facility yields an empty query.
	 */
	public String getDefaultNavigationQuery(Facility facility) {
		if (facility == null) {
			return "";
		}
		return facility.getNavigationQuery();
	}

	public final void dialPhoneNumber(Activity activity) {
		// `getPhoneNumber` is called again when building the URI, so it must return the same value
		// both times.
		if (getPhoneNumber() == null) {
			AlertUtil.showText(activity, R.string.no_phone_number, Style.ALERT);
			return;
		}

		try {
			activity.startActivity(
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getPhoneNumber())));
		} catch (ActivityNotFoundException ex) {
			AlertUtil.showText(activity, R.string.no_dial_app, Style.ALERT);
		}
	}

	/**
	 * Requires a non-null `mapView` and the UI thread; `setupMap` receives the map asynchronously.
	 */
	public final void resumeMap() {
		mapView.onResume();
		mapView.getMapAsync(this::setupMap);
	}

	public final void onMapClick(Activity activity, LatLng latLng) {
		openMapsApp(activity);
	}

	public final void onNavigateClicked(Activity activity, View view) {
		openNavigationApp(activity);
	}

	@SuppressLint("SetTextI18n")
	public void updateUI() {
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		initMapAsync();

		findViewById(R.id.navigate).setOnClickListener(v -> onNavigateClicked(activity, v));
		findViewById(R.id.phone).setOnClickListener(v -> onPhoneClicked(activity, v));
		findViewById(R.id.facility).setOnClickListener(this::onFacilityClicked);

		findViewById(R.id.address1).setVisibility(View.VISIBLE);
		findViewById(R.id.address2).setVisibility(View.VISIBLE);
		findViewById(R.id.address3).setVisibility(View.VISIBLE);

		if ( getFacility() != null )
		{
			((TextView) findViewById(R.id.address1)).setText(getFacility().facilityName);
			((TextView) findViewById(R.id.address2)).setText(getFacility().address);
			// The third line is set only when both parts exist, e.g. zip "1234" and city "Town"
			// give "1234 Town"; otherwise it keeps its previous text.
			if (getFacility().zipCode != null && getFacility().city != null) {
				((TextView) findViewById(R.id.address3)).setText(getFacility().zipCode + " " + getFacility().city);
			}
		}

		((TextView) findViewById(R.id.phone)).setText(getPhoneNumber());
	}

	public final void onPhoneClicked(Activity activity, View view) {
		dialPhoneNumber(activity);
	}

	public final void openNavigationApp(Activity activity) {
		String navigationQuery = getNavigationQuery();
		if (navigationQuery == null) {
			AlertUtil.showText(activity, R.string.no_navigation_destination_unknown, Style.ALERT);
			return;
		}

		try {
			// Logged before launching, so it is recorded even when no navigation app is found.
			AnalyticsLogger.logOpenNavigationApp(getFacility());
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("google.navigation:q=" + navigationQuery)));
		} catch (ActivityNotFoundException ex) {
			AlertUtil.showText(activity, R.string.no_navigation_app, Style.ALERT);
		}
	}

}
