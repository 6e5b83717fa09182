/*
 * Logic-layer list of a club's sports, keyed by the club id, which only passes both to its entity
 * superclass.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubSportsEntity;

import java.util.List;

public class ClubSports extends ClubSportsEntity {
    public ClubSports(@NonNull final String clubId, @NonNull final List<ClubSport> clubSportList) {
        super(clubId, clubSportList);
    }
}
