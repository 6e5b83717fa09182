/*
 * Holds a list of match results and groups them into per-day lists, newest first. The comparator
 * orders by the server timestamp of each match, and group uses it before cutting the list wherever
 * the calendar day changes.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchResultsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchResults extends MatchResultsEntity {

    public static final int MODE_ALL = 0;
    public static final int MODE_OWN = 1;

    public MatchResults(@NonNull List<MatchResult> matchResultList) {
        super(matchResultList);
    }

    public static int compareByMatchDateTime(MatchResult m1, MatchResult m2) {
        long l1 = DateUtil.toUnixTimestampFromServerTimestamp(m1.matchDateTime);
        long l2 = DateUtil.toUnixTimestampFromServerTimestamp(m2.matchDateTime);

        // Arguments are reversed, so later matches sort first (descending order).
        return Long.compare(l2, l1);
    }

    /**
     * Sorts matchResultList in place, so the held list's order changes after this call. Empty
     * input yields an empty result.
     */
    public List<List<MatchResult>> group() {
        matchResultList.sort((o1, o2) -> compareByMatchDateTime(o1, o2));

        List<List<MatchResult>> result = new ArrayList<>();

        String previousMatchDateTime = null;
        List<MatchResult> current = new ArrayList<>();

        for (MatchResult match : matchResultList) {
            // previousMatchDateTime changes only when a group opens, so each match is compared
            // with its group's first match. Example: A 18:00, A 12:00, B 20:00 gives [[A18, A12],
            // [B20]]. The first match joins result only if isSameDay returns false for the null
            // start.
            if (!DateUtil.isSameDay(previousMatchDateTime, match.matchDateTime)) {
                current = new ArrayList<>();
                result.add(current);
                previousMatchDateTime = match.matchDateTime;
            }
            current.add(match);
        }

        return result;
    }

}
