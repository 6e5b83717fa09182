/*
 * Team person as shown in a team overview, with a flag recording team membership; all fields pass
 * to TeamPersonOverviewEntity.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamPersonOverviewEntity;

public class TeamPersonOverview extends TeamPersonOverviewEntity {

    public TeamPersonOverview(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean teamPerson) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, teamPerson);
    }

    /**
     * An entry whose personId is the literal PRIVATE equals only itself, so two hidden persons
     * never count as the same; all other cases defer to the inherited equality.
     */
    @Override
    public boolean equals(Object other) {
        if ((other != this) && ("PRIVATE".equals(this.personId))) {
            return false;
        }
        return super.equals(other);
    }
}
