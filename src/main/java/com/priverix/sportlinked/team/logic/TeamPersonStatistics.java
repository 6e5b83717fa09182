/*
 * Person statistics row: a team person plus a list of Statistic values, each wrapping one Double,
 * with an equality rule that keeps hidden persons apart.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamPersonStatisticsEntity;

import java.util.List;

public class TeamPersonStatistics extends TeamPersonStatisticsEntity {

    public TeamPersonStatistics(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean teamPerson, @NonNull List<Statistic> statisticList) {
        super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, teamPerson, statisticList);
    }
    /**
     * A PRIVATE personId makes this unequal to everything except the same instance; otherwise the
     * inherited equality applies.
     */
    @Override
    public boolean equals(Object other) {
        if ((other != this) && ("PRIVATE".equals(this.personId))) {
            return false;
        }
        return super.equals(other);
    }

    /**
     * One statistic cell holding a single Double value.
     */
    public static class Statistic extends TeamPersonStatisticsEntity.StatisticEntity {

        public Statistic(@NonNull Double value) {
            super(value);
        }
    }
}
