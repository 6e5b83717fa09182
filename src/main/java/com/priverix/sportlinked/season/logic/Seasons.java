/*
 * Logic-side types for the seasons response; Seasons and its nested Season only forward their
 * constructor arguments to the entity classes.
 */
package com.priverix.sportlinked.season.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.season.datamodel.SeasonsEntity;

import java.util.List;

public class Seasons extends SeasonsEntity {

    public Seasons(@NonNull List<Season> seasonList) {
        super(seasonList);
    }

    public static class Season extends SeasonEntity {

        public Season(@NonNull String seasonId, @NonNull String seasonDescription) {
            super(seasonId, seasonDescription);
        }

    }

}
