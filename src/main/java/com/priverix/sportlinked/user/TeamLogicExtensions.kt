/*
 * Filters team lists down to guest teams in which a person has a positive first statistic, then
 * orders them by the guest team's sortOrder. One overload works on a user's child teams and takes
 * the person id from each element's perspective. The other takes the person id as an argument and
 * checks every pool of each team.
 */
@file:JvmName("TeamLogicExtensions")

package com.priverix.sportlinked.user

import com.priverix.sportlinked.person.PersonTeamsFragment
import com.priverix.sportlinked.person.logic.PersonCompetitionData
import com.priverix.sportlinked.user.logic.UserCompetitionData

fun List<UserTeamsFragment.UserChildTeamSubElement>.filterGuestTeamsWithNoStatistics(): List<UserTeamsFragment.UserChildTeamSubElement> {
    return this.filter { userChildTeamSubElement ->
        val isGuestTeam =  userChildTeamSubElement.teamSubElement?.team is UserCompetitionData.GuestTeams
        val teamPersonStatisticsList = userChildTeamSubElement.teamSubElement?.let { teamSubElement ->
            teamSubElement.teamMatchEventStatistics?.getTeamPersonStatisticsForPool(teamSubElement.pool)?.list
        }
        // For a user perspective the id comes from the attached user, which may be null; otherwise
        // the perspective's own person id is used.
        val userPersonId = if (userChildTeamSubElement.userChildPerspective.isUser()) userChildTeamSubElement.userChildPerspective.user?.personId else userChildTeamSubElement.userChildPerspective.personId
        val teamPersonStatisticList = teamPersonStatisticsList?.firstOrNull {
            it.personId == userPersonId
        }?.statisticList ?: emptyList()

        // Only the first statistic decides. A first value of 0 drops the team even when later
        // statistics are positive, and a team missing its sub element or statistics is dropped
        // because its list is empty.
        isGuestTeam && teamPersonStatisticList.isNotEmpty() && teamPersonStatisticList.first().value.toDouble() > 0
    }.sortedBy {
        (it.teamSubElement?.team as? UserCompetitionData.GuestTeams)?.sortOrder
    }
}

fun List<PersonTeamsFragment.TeamElement>.filterGuestTeamsWithNoStatistics(personId: String): List<PersonTeamsFragment.TeamElement> {
    return this.filter { teamElement ->
        val isGuestTeam =  teamElement.team is PersonCompetitionData.GuestTeams
        val filteredPoolList = teamElement.poolList.filter {
            // Statistics are looked up separately for each pool, so a team with several pools is
            // judged pool by pool.
            val teamPersonStatisticsList = teamElement.teamMatchEventStatistics?.getTeamPersonStatisticsForPool(it.x)?.list
            val teamPersonStatisticList = teamPersonStatisticsList?.firstOrNull {
                it.personId == personId
            }?.statisticList ?: emptyList()

            return@filter teamPersonStatisticList.isNotEmpty() && teamPersonStatisticList.first().value.toDouble() > 0
        }

        // The team is kept when it is a guest team and at least one of its pools has a positive
        // first statistic for personId; all kept teams are guest teams, so sorting by sortOrder
        // compares real values.
        return@filter isGuestTeam && filteredPoolList.isNotEmpty()
    }.sortedBy {
        (it.team as? PersonCompetitionData.GuestTeams)?.sortOrder
    }
}
