/*
 * Holds a team's program as three inherited lists (regular matches, club matches and club
 * tournaments) and derives filtered views from them. getTeamMatches narrows the regular matches to
 * one team. applyFilters builds on it to combine a pool choice and a team choice into one list.
 * getPools lists the distinct pools of the regular matches in PoolExtension's sort order and adds
 * one extra pool for club matches.
 */
package com.priverix.sportlinked.team.logic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.team.datamodel.TeamProgramEntity;

import java.util.ArrayList;
import java.util.List;

public class TeamProgram extends TeamProgramEntity {
    public TeamProgram(@NonNull List<ProgramItemMatch> programItemMatchList, @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList, @NonNull List<ProgramItemClubTournament> programItemClubTournamentList) {
        super(programItemMatchList, programItemMatchSportlinkClubList, programItemClubTournamentList);
    }

    /**
     * return team matches
     *
     * @param team team to filter on, or null for all matches
     */
    public final List<ProgramItemMatch> getTeamMatches(Team team) {
        // A null team skips filtering and returns the inherited list itself, not a new list, so
        // changes to the result change this program.
        if (team == null)
            return programItemMatchList;

        List<ProgramItemMatch> teamMatches = new ArrayList<>();
        for (ProgramItemMatch programItemMatch : programItemMatchList) {
            // A match is kept when the team equals its home or away team, in the original order; a
            // null homeTeam or awayTeam would throw here.
            if (programItemMatch.match.homeTeam.equals(team) || programItemMatch.match.awayTeam.equals(team)) {
                teamMatches.add(programItemMatch);
            }
        }
        return teamMatches;
    }

    public List<? extends ProgramItem> applyFilters(Pool poolFilter, Team clubFilter) {
        List<ProgramItem> results = new ArrayList<>();
        // Club matches come first and are not narrowed by clubFilter; only the regular matches
        // after them are.
        if (poolFilter == null) { //No filters applied
            results.addAll(programItemMatchSportlinkClubList);
            results.addAll(getTeamMatches(clubFilter));
        } else if (poolFilter.poolId.intValue() == 2147483646) { //Filter for Sportlinked club pool
            results.addAll(programItemMatchSportlinkClubList);
        } else { //Filter by pool
            // Regular matches are narrowed by team first, then by pool. Club matches are dropped
            // here, and tournaments are never returned by any branch. Example: pool A with a null
            // team keeps every regular match whose pool equals A.
            for (ProgramItemMatch programItemMatch : getTeamMatches(clubFilter)) {
                // poolFilter is non-null here, so a match with a null pool simply fails the test.
                if (poolFilter.equals(programItemMatch.match.pool)) {
                    results.add(programItemMatch);
                }
            }
        }

        return results;
    }

    public List<Pool> getPools(Context context) {
        List<Pool> pools = new ArrayList<>();

        List<ProgramItemMatch> sortedProgramItemMatchList = PoolExtension.sortTeamProgramMatches(programItemMatchList);
        for (ProgramItemMatch programItemMatch : sortedProgramItemMatchList) {
            // Uses Pool.equals, so a pool shared by several matches appears once, at its first
            // position in the sorted order.
            if (!pools.contains(programItemMatch.match.pool))
                pools.add(programItemMatch.match.pool);
        }

        // The extra pool is added only when club matches exist, and always last.
        if (!programItemMatchSportlinkClubList.isEmpty()) {
            pools.add(Pool.getSportlinkClubMatchesPool(context));
        }
        return pools;
    }

    /**
     * Tournaments count here even though applyFilters never returns them.
     */
    public boolean isNoMatchesFound() {
        return programItemMatchList.isEmpty() && programItemMatchSportlinkClubList.isEmpty() && programItemClubTournamentList.isEmpty();
    }
}
