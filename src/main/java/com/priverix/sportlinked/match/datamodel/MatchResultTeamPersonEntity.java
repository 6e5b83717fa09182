/*
 * Extends a match team person with a man-of-the-match flag mapped to the JSON key IsManOfTheMatch.
 * The constructor forwards the eight person and line-up values to MatchTeamPerson and stores only
 * the new flag.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchResultTeamPersonEntity extends MatchTeamPerson implements Serializable {
    @NonNull
    @SerializedName("IsManOfTheMatch")
    public Boolean isManOfTheMatch;

    /**
     * basePlayer, captain and isManOfTheMatch are three Booleans in a row, so the compiler cannot
     * catch them passed in the wrong order; a mix-up sets the wrong flag.
     */
    public MatchResultTeamPersonEntity(@NonNull String personId,
                                       @NonNull String lastName,
                                       @NonNull PersonEntity.Gender gender,
                                       @NonNull PersonEntity.PrivacyLevel privacyLevel,
                                       @NonNull PersonEntity.RelationType relationType,
                                       @NonNull TeamPersonFunction teamPersonFunction,
                                       @NonNull Boolean basePlayer,
                                       @NonNull Boolean captain,
                                       @NonNull Boolean isManOfTheMatch) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, basePlayer, captain);
        this.isManOfTheMatch = isManOfTheMatch;
    }
}
