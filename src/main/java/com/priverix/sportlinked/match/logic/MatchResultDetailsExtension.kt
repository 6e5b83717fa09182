/*
 * Extension helpers over match result details that compare each side's recorded end score with the
 * goal events already entered to decide whether more goals can be added and for which side. They
 * also build minute choices and turn an event's person ids into goal scorer or substitution
 * selections by searching both team rosters. Nothing is cached, so each call recounts the current
 * event list.
 */
@file:JvmName("MatchResultDetailsExtension")

package com.priverix.sportlinked.match.logic

import com.priverix.sportlinked.constants.MatchEventType
import com.priverix.sportlinked.match.OwnGoalScorer
import com.priverix.sportlinked.match.PlayerGoalScorer
import com.priverix.sportlinked.match.PlayerInSubstitute
import com.priverix.sportlinked.match.PlayerOutSubstitute
import com.priverix.sportlinked.match.SelectedGoalScorer
import com.priverix.sportlinked.match.SelectedSubstitutePlayer
import com.priverix.sportlinked.person.datamodel.PersonEntity

/**
 * Offers half and full regulation time, then half and full extra time when extra time is set;
 * duration 90 with extraTime 30 gives 45, 90, 105, 120, and integer division turns a duration of
 * 91 into 45.
 */
fun MatchResultDetails.getExtraTimeSelectionList(): List<Int> {
    return mutableListOf<Int>().apply {
        add(duration / 2)
        add(duration)

        extraTime?.let { extraTime ->
            add(duration + (extraTime / 2))
            add(duration + extraTime)
        }
    }
}

/**
 * A home team own goal counts toward the away score, so an away end score of 2 with one away goal
 * and one home own goal already entered gives false.
 */
fun MatchResultDetails.isAwayTeamEnabledForGoal(): Boolean {
    val homeTeamPublicId = this.homeTeam.publicTeamId
    val awayTeamPublicId = this.awayTeam.publicTeamId
    return this.getAwayTeamEndScore() >
            this.matchEvents.matchEventList.count {
                (it.matchEventType == MatchEventType.GOAL && it.publicTeamId == awayTeamPublicId) ||
                        (it.matchEventType == MatchEventType.OWN_GOAL && it.publicTeamId == homeTeamPublicId)
            }
}

/**
 * True while the combined end score is greater than the number of events for which isGoal holds.
 */
fun MatchResultDetails.isGoalEnabled(): Boolean =
    this.getHomeTeamEndScore() + this.getAwayTeamEndScore() > this.matchEvents.matchEventList.count { it.isGoal() }

/**
 * Mirrors the away check: away team own goals are credited to the home score.
 */
fun MatchResultDetails.isHomeTeamEnabledForGoal(): Boolean {
    val homeTeamPublicId = this.homeTeam.publicTeamId
    val awayTeamPublicId = this.awayTeam.publicTeamId
    return this.getHomeTeamEndScore() >
            this.matchEvents.matchEventList.count {
                (it.matchEventType == MatchEventType.GOAL && it.publicTeamId == homeTeamPublicId) ||
                        (it.matchEventType == MatchEventType.OWN_GOAL && it.publicTeamId == awayTeamPublicId)
            }
}

fun MatchResultDetails.isHomeTeamSelectedForGoal(): Boolean {
    val homeTeamEnabledForGoal = this.isHomeTeamEnabledForGoal()
    // Home is preselected when it still has goals to enter and either the editor is authorized for
    // home events or the away side has none left.
    return homeTeamEnabledForGoal && (this.isHomeMatchEventEditorAuthorized || !this.isAwayTeamEnabledForGoal())
}

fun MatchResultDetails.isPartOfHomeTeam(loggedInPersonId: String?): Boolean =
    this.homeTeamPersonList.any { it.personId == loggedInPersonId }

fun MatchResultDetails.isSubstitutionEnabled(): Boolean {
    return !this.allowsBasePlayers
}

val MatchResultTeamPerson.isTeamManager: Boolean
    get() =
        this.teamPersonFunction.functionId == "TEAMMANAGER"

/**
 * Home players are searched first, so a person on both lists resolves to the home entry.
 */
fun MatchResultDetails.getPersonById(personId: String?): MatchResultTeamPerson? =
    (homeTeamPersonList + awayTeamPersonList).firstOrNull { it.personId == personId }

fun MatchResultDetails.getSelectedGoalScorer(matchEvent: MatchEvent): SelectedGoalScorer? {
    val person = getPersonById(matchEvent.personId)
    // When the event counts for the home team, the away club's logo is shown, otherwise the home
    // club's.
    val clubLogo = when (matchEvent.isGoalForTeam(homeTeam)) {
        true -> awayTeam.club.clubLogo
        else -> homeTeam.club.clubLogo
    }
    // An own goal yields a logo-based scorer even if no person is found, while any other event
    // gives null when its person id is on neither roster.
    return when (matchEvent.typeOfEvent) {
        MatchEventType.OWN_GOAL.sportlinkCode -> OwnGoalScorer(clubLogo)
        else -> person?.let { PlayerGoalScorer(it) }
    }
}

/**
 * The incoming player comes from otherPersonId, while the outgoing player is read from personId.
 */
fun MatchResultDetails.getSelectedSubstitutePlayerIn(matchEvent: MatchEvent): SelectedSubstitutePlayer? {
    val person = getPersonById(matchEvent.otherPersonId)
    return person?.let { PlayerInSubstitute(it) }
}

fun MatchResultDetails.getSelectedSubstitutePlayerOut(matchEvent: MatchEvent): SelectedSubstitutePlayer? {
    val person = getPersonById(matchEvent.personId)
    return person?.let { PlayerOutSubstitute(it) }
}

// Base players first, then by shirt number (missing numbers last), non-private before private, then last name
fun sortPlayers(playerList: List<MatchResultTeamPerson>): List<MatchResultTeamPerson> =
    playerList.sortedWith(
        compareBy(
            { !it.basePlayer },
            { it.shirtNumber ?: 9999 },
            { it.privacyLevel == PersonEntity.PrivacyLevel.PRIVATE },
            { it.lastName }
        )
    )
