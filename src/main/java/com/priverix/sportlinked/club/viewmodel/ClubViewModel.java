/*
 * Reduces a Club to the serializable values a club row displays: its name, its city and a logo
 * view model built from the same club.
 */
package com.priverix.sportlinked.club.viewmodel;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;

import java.io.Serializable;
import java.util.Locale;

public class ClubViewModel implements Serializable, FavoritableViewModel {
    public String clubName;
    public String city;
    public ClubLogoViewModel clubLogoViewModel;

    public ClubViewModel(final Club club, boolean keepImageScrolling) {
        clubName = club.clubName;
        // A null city becomes an empty string. Any other city is upper-cased with the English
        // locale, so "utrecht" becomes "UTRECHT" whatever the device language is.
        city = (club.city == null) ? "" : club.city.toUpperCase(Locale.ENGLISH);
        clubLogoViewModel = new ClubLogoViewModel(club, keepImageScrolling);
    }
}
