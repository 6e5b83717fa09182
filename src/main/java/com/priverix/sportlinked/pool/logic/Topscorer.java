/*
 * One entry in a pool's top scorer list, linking a ranked person to their team and goal count; all
 * values pass unchanged to the entity constructor.
 */
package com.priverix.sportlinked.pool.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.TopscorerEntity;

public class Topscorer extends TopscorerEntity {


    public Topscorer(@NonNull Integer position,
                     @NonNull String personId,
                     @NonNull String fullname,
                     @NonNull String publicTeamId,
                     @NonNull String teamName,
                     @NonNull Integer goalCount) {
        super(position, personId, fullname, publicTeamId, teamName, goalCount);
    }


}
