/*
 * Logic-layer type for a club's modules, built from the club id and an app flag, with no added
 * behaviour.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubModulesEntity;

public class ClubModules extends ClubModulesEntity {
    public ClubModules(@NonNull final String clubId, @NonNull final Boolean hasApp) {
        super(clubId, hasApp);
    }
}
