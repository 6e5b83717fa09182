/*
 * Adapts one pool's competition data to BaseStandingsFragment.PoolElement. getTeams splits the
 * standing table at extraHeaderPosition into two groups, both labelled with the pool name. For
 * example, 10 teams with position 4 give rows 0–3 and rows 4–9. The groups are subList views of
 * the backing list, and a position outside 0..size throws IndexOutOfBoundsException.
 * shouldHighlight compares against the owning fragment's current team with equals.
 */
package com.priverix.sportlinked.team;

import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.standing.BaseStandingsFragment;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamStandingsPoolElement implements BaseStandingsFragment.PoolElement {
    public final TeamStandingsFragment fragment;
    public final PoolCompetitionData data;
    public final Pool pool;

    public TeamStandingsPoolElement(TeamStandingsFragment fragment, PoolCompetitionData data, Pool pool) {
        this.fragment = fragment;
        this.data = data;
        this.pool = pool;
    }

    @Override
    public List getPeriodStandings() {
        return data.periodStandingList;
    }

    @Override
    public List getTeams() {
        List teams = new ArrayList<>();
        if (data.poolStanding.extraHeaderPosition != null) {
            teams.add(new Tuple<>(pool.poolName, data.poolStanding.poolStandingTeamList.subList(0, data.poolStanding.extraHeaderPosition)));
            teams.add(new Tuple<>(pool.poolName, data.poolStanding.poolStandingTeamList.subList(data.poolStanding.extraHeaderPosition, data.poolStanding.poolStandingTeamList.size())));
        } else {
            teams.add(new Tuple<>(pool.poolName, data.poolStanding.poolStandingTeamList));
        }
        return teams;
    }

    @Override
    public boolean isResultsFiltered() {
        return data.resultsFiltered;
    }

    @Override
    public boolean shouldHighlight(final Team team) {
        // fragment.team must be non-null by the time this is called; it is read on each call, not
        // copied at construction.
        return fragment.team.equals(team);
    }

    @Override
    public Pool getPool() {
        return pool;
    }
}
