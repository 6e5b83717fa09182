/*
 * Models a tournament's match program and answers what a program view needs: which pools appear,
 * whether any own match exists, which matches belong to a pool directly or through parent matches,
 * and how matches sort and group by time and pool. Filtering and linkage read the shared
 * programItemTournamentMatchList; the static sort and grouping helpers work on whatever list is
 * passed in.
 */
package com.priverix.sportlinked.club.tournament.logic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentProgramEntity;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClubTournamentProgram extends ClubTournamentProgramEntity {

    public ClubTournamentProgram(@NonNull String publicTournamentId, @NonNull List<ProgramItemTournamentMatch> programItemTournamentMatchList) {
        super(publicTournamentId, programItemTournamentMatchList);
    }

    public static class ProgramItemTournamentMatch extends ProgramItemTournamentMatchEntity {

        public static final String IS_CLUBTOURNAMENT_MATCH = "IS_CLUBTOURNAMENT_MATCH";

        public ProgramItemTournamentMatch(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull Boolean ownMatch, @NonNull Boolean highlightHome, @NonNull Boolean highlightAway, @NonNull String location) {
            super(timestamp, detailsKey, match, ownMatch, highlightHome, highlightAway, location);
        }

        /**
         * Joins "className-poolName" and the location with ", ", dropping either part when it is
         * absent. For class U12, pool A and location Field 3 this gives "U12-A, Field 3"; with no
         * pool it gives just "Field 3".
         */
        @Override
        public String getDetailsLabel(Activity activity) {
            String result = "";

            if (this.match.pool != null) {
                result = this.match.pool.className + "-" + this.match.pool.poolName;
            }

            if (!TextUtils.isEmpty(this.location)) {
                if (!TextUtils.isEmpty(result)) {
                    result += ", ";
                }

                result += this.location;
            }

            return result;
        }
    }

    /**
     * Orders by server timestamp first, then by pool id. Both items' match.pool must be non-null,
     * since poolId is read directly.
     */
    public static int compareByTimeAndPool(ProgramItemTournamentMatch lhs, ProgramItemTournamentMatch rhs) {
        int compareTime = Long.compare(DateUtil.toUnixTimestampFromServerTimestamp(lhs.timestamp), DateUtil.toUnixTimestampFromServerTimestamp(rhs.timestamp));

        if (compareTime == 0) {
            return lhs.match.pool.poolId.intValue() - rhs.match.pool.poolId.intValue();
        } else {
            return compareTime;
        }
    }

    /**
     * Sorts the passed list in place, then starts a new group whenever an item's pool id differs
     * from the last group's. Groups are consecutive runs, so items at 10:00 pool 1, 10:00 pool 2
     * and 11:00 pool 1 give three groups, with pool 1 split in two.
     */
    public static List<List<ProgramItemTournamentMatch>> groupPerPool(List<ProgramItemTournamentMatch> input) {
        Collections.sort(input, (lhs, rhs) -> compareByTimeAndPool(lhs, rhs));

        List<List<ProgramItemTournamentMatch>> groupList = new ArrayList<>();

        for (ProgramItemTournamentMatch item : input) {
            if (groupList.size() == 0 || !item.match.pool.poolId.equals(groupList.get(groupList.size() - 1).get(0).match.pool.poolId)) {
                groupList.add(new ArrayList<>());
            }

            groupList.get(groupList.size() - 1).add(item);
        }

        return groupList;
    }

    // A match is linked to a pool when one of its parents is the pool itself or a match that is linked to it.
    public final boolean isLinkedToPool(ProgramItemTournamentMatch programItem, Pool pool) {
        // Both parent ids must be set, or the match counts as unlinked even if one parent is the
        // pool. A pool parent is matched against the string form of the pool id.
        if (programItem.homeParentId == null || programItem.awayParentId == null) {
            return false;
        } else if (programItem.homeParentId.equals(pool.poolId.toString()) || programItem.awayParentId.equals(pool.poolId.toString())) {
            return true;
        }

        // Otherwise recurses into each program match that is one of this match's parents. For
        // example, match C with parent match A, whose home parent is pool 7, is linked to pool 7.
        for (ProgramItemTournamentMatch item : this.programItemTournamentMatchList) {
            if ((programItem.homeParentId.equals(item.match.publicMatchId) || programItem.awayParentId.equals(item.match.publicMatchId)) && isLinkedToPool(item, pool)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null pool means no pool restriction. Given a pool, items whose match is in it or linked to
     * it through parents are kept, in list order.
     */
    public List<ProgramItemTournamentMatch> filter(@Nullable Pool pool, boolean ownMatchesOnly) {
        List<ProgramItemTournamentMatch> filtered = new ArrayList<>();

        for (ProgramItemTournamentMatch item : this.programItemTournamentMatchList) {
            if ((!ownMatchesOnly || item.ownMatch) && (pool == null || pool.equals(item.match.pool) || isLinkedToPool(item, pool))) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    /**
     * Collects distinct pools by Pool equals, in order of first appearance.
     */
    public List<Pool> getPools() {
        List<Pool> pools = new ArrayList<>();

        for (ProgramItemTournamentMatch item : this.programItemTournamentMatchList) {
            if (!pools.contains(item.match.pool)) {
                pools.add(item.match.pool);
            }
        }

        return pools;
    }

    public boolean hasOwnMatches() {
        for (ProgramItemTournamentMatch item : this.programItemTournamentMatchList) {
            if (item.ownMatch) {
                return true;
            }
        }

        return false;
    }
}
