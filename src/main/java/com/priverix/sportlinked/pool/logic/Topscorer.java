package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.TopscorerEntity;

/**
 * Adds nothing to the entity. The ranking comes from the server and is passed through unchanged.
 */
public class Topscorer extends TopscorerEntity {


    public Topscorer(@NonNull Integer ranking,
                     @NonNull String personId,
                     @NonNull String firstName,
                     @NonNull String lastName,
                     @NonNull String teamName,
                     @NonNull Integer goals) {
        super(ranking, personId, firstName, lastName, teamName, goals);
    }


}
