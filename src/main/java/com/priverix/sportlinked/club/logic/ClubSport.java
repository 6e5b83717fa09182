/*
 * Logic-layer pairing of a sport id with its description, with no added behaviour.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubSportEntity;

public class ClubSport extends ClubSportEntity {
    public ClubSport(@NonNull final String sportId, @NonNull final String sportDescription) {
        super(sportId, sportDescription);
    }
}
