/*
 * Binds a location row for a facility, covering its texts, an embedded map and two click targets.
 * Binding starts the MapView, and loadMap then asks for the map asynchronously. When the map
 * arrives, setupMap sets a default camera, and a background thread geocodes the facility's
 * navigation query and moves the camera back on the UI thread. Tapping the map starts a geo
 * intent, while tapping the row opens a FacilityFragment through the ClubInfoFragment.
 */
package com.priverix.sportlinked.club.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.priverix.sportlinked.R
import com.priverix.sportlinked.club.ClubInfoFragment
import com.priverix.sportlinked.constants.Config
import com.priverix.sportlinked.databinding.IncludeLocationBinding
import com.priverix.sportlinked.facility.FacilityFragment
import com.priverix.sportlinked.facility.logic.Facility
import com.priverix.sportlinked.util.AlertUtil
import com.priverix.sportlinked.util.ArgsUtil
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import de.keyboardsurfer.android.widget.crouton.Style
import java.io.IOException
import java.util.logging.Level

class ClubLocationViewHolder(
    val binding: IncludeLocationBinding,
    private val activity: FragmentActivity,
    private val clubInfoFragment: ClubInfoFragment
) : ViewHolder<ClubLocationHolderModel>(binding.root) {

    /**
     * Views hidden for one facility are made visible again when the row is rebound.
     */
    override fun fillWith(model: ClubLocationHolderModel) {
        binding.apply {
            textTitleLocation.text = model.facility.facilityName

            if (model.facility.address != null) {
                textSubtitleLocation.text = model.facility.address
                textSubtitleLocation.visibility = View.VISIBLE
            } else {
                textSubtitleLocation.visibility = View.GONE
            }

            // Zip code and city are joined with a single space, and this line is never hidden.
            textTertiaryLocation.text = String.format(
                "%s %s",
                model.facility.zipCode,
                model.facility.city
            )

            // Check if phone number is present
            if (model.facility.phoneNumber != null) {
                if (model.facility.phoneNumber!!.isNotEmpty()) {
                    // Display the phone number if not empty
                    textPhoneNumber.text = model.facility.phoneNumber
                    textPhoneNumber.visibility = View.VISIBLE
                } else {
                    // Hide the phone number if empty
                    textPhoneNumber.visibility = View.GONE
                }
            } else {
                textPhoneNumber.visibility = View.GONE
            }

            // onCreate runs before loadMap calls onResume and getMapAsync. Any exception from
            // either call is dropped, so the click listeners below are still set.
            try {
                maps.onCreate(null)
                loadMap(model.facility)
            } catch (e: Exception) {}

            // A tap on the map view also starts navigation, alongside the map's own click listener
            // set in setupMap.
            maps.setOnClickListener {
                openNavigation(model.facility)
            }

            rootLayoutLocation.setOnClickListener {
                openFacility(model.facility)
            }
        }
    }

    private fun loadMap(
        facility: Facility
    ) {
        // Posts to the UI thread, where the MapView resume and getMapAsync are called. The
        // callback later hands the map to setupMap.
        activity.runOnUiThread {
            binding.maps.onResume()

            binding.maps.getMapAsync { googleMap -> setupMap(googleMap, facility) }
        }
    }

    private fun openFacility(facility: Facility) {
        // The row opens the facility page only when Config.isWedstrijdzakenApp() is false;
        // otherwise the tap does nothing.
        if (!Config.isWedstrijdzakenApp()) {
            val bundle = Bundle()
            bundle.putAll(ArgsUtil.asBundle(facility, Facility::class.java))

            val fragment = FacilityFragment()
            fragment.arguments = bundle

            clubInfoFragment.openFragment(fragment)
        }
    }

    private fun openNavigation(facility: Facility) {
        //launch Navigation app if it is installed
        val query = facility.navigationQuery
        try {
            // The geo URI uses 0,0 with a q parameter, so the maps app searches for the navigation
            // query. If no app can handle the intent, an alert is shown instead.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=$query")
                )
            )
        } catch (e: ActivityNotFoundException) {
            AlertUtil.showText(activity, R.string.no_maps_app, Style.ALERT)
        }
    }

    private fun setupMap(googleMap: GoogleMap?, facility: Facility) {
        // A null map hides the view but keeps its space, and no listeners or camera are set.
        if (googleMap == null) {
            binding.maps.visibility = View.INVISIBLE
            return
        }

        googleMap.setOnMapClickListener { openNavigation(facility) }

        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false

        // The starting camera is one of two fixed points at zoom 7, chosen by Config.isKBHB(). The
        // camera stays there if geocoding finds nothing.
        if (Config.isKBHB()) {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(50.5629023, 4.8135963),
                    7.0F
                )
            )
        } else {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(52.1667249, 5.0359476),
                    7.0F
                )
            )
        }

        //zoom to location
        MapsInitializer.initialize(activity)
        // Geocoder lookups block, so they run on a new thread, and the camera moves are posted
        // back to the UI thread.
        object : Thread() {
            override fun run() {
                try {
                    val geocoder = Geocoder(activity)
                    // Only one result is requested, so a null or empty list leaves the default
                    // camera in place.
                    val locations = geocoder.getFromLocationName(facility.navigationQuery, 1) ?: return
                    if (locations.size == 1) {
                        val address = locations[0]
                        val latLng = LatLng(address.latitude, address.longitude)

                        activity.runOnUiThread {
                            // The camera is first centred on the address, then animated to zoom 13
                            // on the same point.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
                        }
                    }
                } catch (ex: IOException) {
                    clubInfoFragment.LOGGER.log(Level.SEVERE, "Failed to update Map", ex)
                }
            }
        }.start()
    }
}
