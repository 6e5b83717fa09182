/*
 * Holds the list of clubs that ClubsService.getClubs returns and passes it unchanged to
 * ClubsEntity.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubsEntity;

import java.util.List;

public class Clubs extends ClubsEntity {
    public Clubs(@NonNull List<Club> clubList) {
        super(clubList);
    }
}
