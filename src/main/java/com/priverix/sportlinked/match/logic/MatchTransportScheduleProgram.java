/*
 * Provides the client-side form of a team's match transport schedule and a way to split its
 * matches into per-month groups for display. groupPerMonth sorts the matches by their server
 * timestamp, which matchUnixTime converts. It then walks the sorted list, starting a new group
 * each time the formatted month name changes.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchTransportScheduleProgramEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchTransportScheduleProgram extends MatchTransportScheduleProgramEntity {

    public MatchTransportScheduleProgram(@NonNull String publicTeamId, @NonNull List<Matches> matchesList) {
        super(publicTeamId, matchesList);
    }

    public static class Matches extends MatchTransportScheduleProgramEntity.MatchesEntity {

        public Matches(@NonNull String publicMatchId,
                       @NonNull Integer externalMatchId,
                       @NonNull String matchDateTime,
                       @NonNull String status,
                       @NonNull Team homeTeam,
                       @NonNull Team awayTeam,
                       @NonNull List<Person> teamPersonDriversList) {

            super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, teamPersonDriversList);
        }
    }

    /**
     * Converts the match's server timestamp string to a Unix time through DateUtil; groupPerMonth
     * uses it as the sort key.
     */
    public static long matchUnixTime(Matches item) {
        return DateUtil.toUnixTimestampFromServerTimestamp(item.matchDateTime);
    }

    /**
     * Returns month groups in time order; an empty input yields an empty outer list. For example,
     * two March matches followed by one April match give two groups of sizes two and one.
     */
    public static List<List<Matches>> groupPerMonth(List<Matches> items) {
        List<List<Matches>> result = new ArrayList<>();

        // Sorts the caller's list in place, so the caller sees the reordered list afterwards.
        Collections.sort(items, Comparator.comparingLong(item -> matchUnixTime(item)));

        // Starting from null means the first match never equals lastMonth and always opens the
        // first group.
        String lastMonth = null;
        for (Matches match : items) {
            String matchMonth = DateUtil.createClientTimestampString(match.matchDateTime, "MMMM");

            if (!matchMonth.equals(lastMonth)) {
                result.add(new ArrayList<>());
                lastMonth = matchMonth;
            }

            // The open group is always the last one added, so each match joins the group of its
            // month.
            result.get(result.size() - 1).add(match);
        }

        return result;
    }
}
