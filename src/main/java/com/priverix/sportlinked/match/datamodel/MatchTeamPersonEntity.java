/*
 * Adds match line-up data to a team person: a base player flag, a captain flag and an optional
 * formation position. The constructor forwards six values to TeamPerson and sets the two required
 * flags. formationPosition stays null until Gson or a caller assigns it.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchTeamPersonEntity extends TeamPerson implements Serializable {
    @NonNull
    @SerializedName("BasePlayer")
    public Boolean basePlayer;

    @NonNull
    @SerializedName("Captain")
    public Boolean captain;

    @Nullable
    @SerializedName("FormationPosition")
    public Integer formationPosition;

    /**
     * The last two arguments are both Booleans, basePlayer then captain; swapping them compiles
     * and marks the wrong role.
     */
    public MatchTeamPersonEntity(@NonNull String personId,
                                 @NonNull String lastName,
                                 @NonNull PersonEntity.Gender gender,
                                 @NonNull PersonEntity.PrivacyLevel privacyLevel,
                                 @NonNull PersonEntity.RelationType relationType,
                                 @NonNull TeamPersonFunction teamPersonFunction,
                                 @NonNull Boolean basePlayer,
                                 @NonNull Boolean captain) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
        this.basePlayer = basePlayer;
        this.captain = captain;
    }
}
