/*
 * Transport proposal for a team: a list of matches, each with its drivers, plus the planner
 * settings, with helpers to order matches by time and split them into month groups.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.datamodel.TeamMatchTransportProposalEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMatchTransportProposal extends TeamMatchTransportProposalEntity {

    public TeamMatchTransportProposal(@NonNull List<Match> matchList, @NonNull TeamTransportPlanner teamTransportPlanner) {
        super(matchList, teamTransportPlanner);
    }

    public static long getMatchUnixTimestamp(Match match) {
        return DateUtil.toUnixTimestampFromServerTimestamp(match.matchDateTime);
    }

    /**
     * Sorts the given list in place by timestamp, then opens a new group whenever the formatted
     * month name differs from the previous match's; two March matches followed by an April one
     * give groups of two and one. The key is the month name only, so sorted neighbours from the
     * same month of different years share a group.
     */
    public static List<List<Match>> groupPerMonth(List<Match> source) {
        List<List<Match>> result = new ArrayList<>();
        Collections.sort(source, Comparator.comparingLong(match -> getMatchUnixTimestamp(match)));

        String currentMonth = null;
        for (Match MatchEntity: source) {
            String createdDateString = DateUtil.createClientTimestampString(MatchEntity.matchDateTime, "MMMM");
            if (!createdDateString.equals(currentMonth)) {
                currentMonth = createdDateString;
                result.add(new ArrayList<>());
            }

            List<Match> dateDvertisements = result.get(result.size() - 1);
            dateDvertisements.add(MatchEntity);
        }

        return result;
    }

    public static class Match extends TeamMatchTransportProposalEntity.MatchEntity {

        public Match(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status, @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull List<Person> teamPersonDriverList) {
            super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, teamPersonDriverList);
        }
    }
}
