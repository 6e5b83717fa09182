/*
 * Flattens a Facility into the two strings the list row shows.
 */
package com.priverix.sportlinked.facility.viewmodel;

import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;

import java.io.Serializable;
import java.util.Locale;

public class FacilityViewModel implements Serializable, FavoritableViewModel {

    public final String facilityName;
    public final String city;

    public FacilityViewModel(Facility facility) {
        facilityName = facility.facilityName;

        // A missing city becomes empty, and uppercasing uses Locale.ENGLISH so the result does not
        // vary with the device language; "Den Haag" becomes "DEN HAAG".
        String convertedCity = facility.city;
        if (convertedCity == null) {
            convertedCity = "";
        } else {
            convertedCity = convertedCity.toUpperCase(Locale.ENGLISH);
        }
        city = convertedCity;
    }

    public String getCity() {
        return city;
    }

    public String getFacilityName() {
        return facilityName;
    }
}
