/*
 * Extends TeamPerson with an optional goal count for one scorer in a match.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchGoalScorerEntity extends TeamPerson implements Serializable {

    /**
     * Boxed and nullable: a scorer read without a "Goals" key has null here, so callers must check
     * it before treating it as a number.
     */
    @SerializedName("Goals")
    @Nullable
    public Integer goals;

    /**
     * Forwards every argument to TeamPerson; goals is never set here.
     */
    public MatchGoalScorerEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction) {

        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
    }
}
