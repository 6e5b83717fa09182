/*
 * Extends TeamPerson with a team-membership flag and a list of statistic values for that person.
 * The nested StatisticEntity holds a single numeric value under the JSON key Value, while the
 * person's list is typed by the logic-layer Statistic class. The constructor passes the person and
 * function fields up, then stores the flag and the list reference as given.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamPersonStatisticsEntity
		extends TeamPerson
		implements Serializable {

	@SerializedName("TeamPerson")
	@NonNull
	public Boolean teamPerson;

	@SerializedName("Statistic")
	@NonNull
	public List<TeamPersonStatistics.Statistic> statisticList;

	public TeamPersonStatisticsEntity(@NonNull String personId,
	                                  @NonNull String lastName,
	                                  @NonNull PersonEntity.Gender gender,
	                                  @NonNull PersonEntity.PrivacyLevel privacyLevel,
	                                  @NonNull PersonEntity.RelationType relationType,
	                                  @NonNull TeamPersonFunction teamPersonFunction,
	                                  @NonNull Boolean teamPerson,
	                                  @NonNull List<TeamPersonStatistics.Statistic> statisticList) {
		super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
		this.teamPerson = teamPerson;
		this.statisticList = statisticList;
	}

	public static class StatisticEntity
			implements Serializable {

		/**
		 * A boxed Double, so a statistic can be fractional, for example 2.5; unboxing throws if it
		 * is null.
		 */
		@SerializedName("Value")
		@NonNull
		public Double value;

		public StatisticEntity(@NonNull Double value) {
			this.value = value;
		}
	}
}
