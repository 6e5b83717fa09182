/*
 * Helpers that return new sorted lists of pools, or of screen elements that wrap a pool, ordered
 * by the previous and next match date strings. Most put the latest previous match first and break
 * ties by the earliest next match, with missing dates last. The results helpers also drop elements
 * that have no match results. sortedWith is stable, so fully tied elements keep their input order.
 */
@file:JvmName("PoolExtension")

package com.priverix.sportlinked.pool.logic

import com.priverix.sportlinked.networking.Tuple
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.standing.BaseStandingsFragment
import com.priverix.sportlinked.team.TeamResultsFragment
import com.priverix.sportlinked.team.logic.TeamPoolAssignments
import com.priverix.sportlinked.user.UserResultsFragment
import com.priverix.sportlinked.user.UserStandingsFragment

/**
 * Sorts by next date ascending, with missing next dates last, and breaks ties by previous date
 * descending. Passing b before a reverses the order, which also turns nullsLast into nulls-first,
 * so among equal next dates a pool with no previous date comes first.
 */
fun sortPoolsByNextMatchDatePreviousMatchDateDescending(poolList: List<Pool>): List<Pool> =
    poolList.sortedWith(compareBy<Pool, String?>(nullsLast(naturalOrder())) { it.nextMatchDate }.thenComparator { a, b ->
        nullsLast(naturalOrder<String>()).compare(b.previousMatchDate, a.previousMatchDate)
    })

/**
 * compareByDescending reverses nullsFirst, so pools with no previous date end up last. For
 * example, previous dates A, null and B, where B is later than A, sort as B, A, null. Equal
 * previous dates fall back to next date ascending, with nulls last.
 */
fun sortPoolsByPreviousMatchDateDescendingNextMatchDate(poolList: List<Pool>): List<Pool> =
    poolList.sortedWith(compareByDescending<Pool, String?>(nullsFirst(naturalOrder())) { it.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.nextMatchDate })

fun sortPoolsByPreviousMatchDateDescendingTeamStandings(poolList: List<BaseStandingsFragment.PoolElement>): List<BaseStandingsFragment.PoolElement> =
    poolList.sortedWith(compareByDescending<BaseStandingsFragment.PoolElement, String?>(nullsFirst(naturalOrder())) { it.pool.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.pool.nextMatchDate })

fun sortPoolsByPreviousMatchDateDescendingPersonTeams(poolList: List<Tuple<Pool, PoolCompetitionData>>): List<Tuple<Pool, PoolCompetitionData>> =
    poolList.sortedWith(compareByDescending<Tuple<Pool, PoolCompetitionData>, String?>(nullsFirst(naturalOrder())) { it.x.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.x.nextMatchDate })

/**
 * Elements with an empty match result list are removed before the same previous-then-next date
 * ordering is applied.
 */
fun sortPoolsByPreviousMatchDateDescendingTeamResults(poolList: List<TeamResultsFragment.MatchResultsElement>): List<TeamResultsFragment.MatchResultsElement> =
    poolList.filterNot { it.matchResults.matchResultList.isEmpty() }.sortedWith(compareByDescending<TeamResultsFragment.MatchResultsElement, String?>(nullsFirst(naturalOrder())) { it.pool.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.pool.nextMatchDate })

fun sortPoolsByPreviousMatchDateDescendingUserResults(poolList: List<UserResultsFragment.MatchResultsElement>): List<UserResultsFragment.MatchResultsElement> =
    poolList.filterNot { it.matchResults.matchResultList.isEmpty() }.sortedWith(compareByDescending<UserResultsFragment.MatchResultsElement, String?>(nullsFirst(naturalOrder())) { it.pool.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.pool.nextMatchDate })

/**
 * A null standing element or pool gives null keys, so that element sorts like a pool without dates
 * and ends up after all the others.
 */
fun sortPoolsByPreviousMatchDateDescendingUserStandings(poolList: List<UserStandingsFragment.UserChildPoolStandingElement>): List<UserStandingsFragment.UserChildPoolStandingElement> =
    poolList.sortedWith(compareByDescending<UserStandingsFragment.UserChildPoolStandingElement, String?>(nullsFirst(naturalOrder())) { it.poolStandingElement?.pool?.previousMatchDate }.thenBy(nullsLast(naturalOrder())) { it.poolStandingElement?.pool?.nextMatchDate })

/**
 * The items are compared with PoolAssignmentsComparator, so pools with no dates come first.
 */
fun sortPoolsByNextMatchDateTeamPoolAssignment(poolList: List<TeamPoolAssignments.TeamPool>): List<TeamPoolAssignments.TeamPool> =
    poolList.sortedWith(PoolAssignmentsComparator)

/**
 * Sorts program matches by timestamp, ascending.
 */
fun sortTeamProgramMatches(matches: List<ProgramItemMatch>): List<ProgramItemMatch> =
    matches.sortedWith(compareBy() { it.timestamp })
