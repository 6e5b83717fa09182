/*
 * Logic-layer type for a club's contact data, built from the club id alone and adding nothing to
 * its entity.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubContactDataEntity;

public class ClubContactData extends ClubContactDataEntity {
    public ClubContactData(@NonNull String clubId) {
        super(clubId);
    }
}
