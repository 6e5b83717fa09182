package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.datamodel.MatchResultDetailsEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * Full match result with lineups, officials, events and periods; live updates replace part of it.
 */
public class MatchResultDetails extends MatchResultDetailsEntity {
    public MatchResultDetails(@NonNull String matchId, @NonNull Integer order, @NonNull String date, @NonNull String time,
                              @NonNull Team home, @NonNull Team away, @NonNull String status, @NonNull MatchResultScore homeResult,
                              @NonNull MatchResultScore awayResult, @NonNull Boolean cancelled, @NonNull Boolean suspended,
                              @NonNull Boolean postponed, @NonNull Boolean abandoned, @NonNull Boolean live, @NonNull Boolean extension,
                              @NonNull Boolean penalties, @NonNull Boolean finalResult, @NonNull Boolean regularResult,
                              @NonNull Boolean autoResult, @NonNull Integer matchPeriodCount, @NonNull Boolean useEventTimes,
                              @NonNull EventTimeResolution matchEventTimeResolution, @NonNull Boolean hasLiveEvents,
                              @NonNull Boolean hasMoreData, @NonNull List<MatchOfficial> matchOfficialList,
                              @NonNull List<MatchResultTeamPerson> homeTeamPersonList, @NonNull List<MatchResultTeamPerson> awayTeamPersonList,
                              @NonNull MatchEvents matchEvents, @NonNull List<MatchPeriod> matchPeriodList, @NonNull CompetitionDetails competitionDetails) {
        super(matchId, order, date, time, home, away, status, homeResult, awayResult, cancelled, suspended, postponed,
                abandoned, live, extension, penalties, finalResult, regularResult, autoResult, matchPeriodCount, useEventTimes,
                matchEventTimeResolution, hasLiveEvents, hasMoreData, matchOfficialList, homeTeamPersonList, awayTeamPersonList,
                matchEvents, matchPeriodList, competitionDetails);
    }

    public MatchPeriod findPeriod(Integer periodId) {
        for (MatchPeriod period : this.matchPeriodList) {
            // Linear search; gives null when no period has this id.
            if (period.periodId.equals(periodId)) return period;
        }

        return null;
    }

    public List<MatchResultTeamPerson> getBasePlayers(boolean isHomeTeam) {
        List<MatchResultTeamPerson> basePlayers = new ArrayList<>();
        // The boolean chooses the home or the away list.
        for (MatchResultTeamPerson person : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (person.isPlayer() && person.basePlayer) {
                basePlayers.add(person);
            }
        }
        return basePlayers;
    }

    public List<MatchResultTeamPerson> getPlayers(boolean isHomeTeam) {
        List<MatchResultTeamPerson> players = new ArrayList<>();
		for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
			if (resultTeamPerson.isPlayer()) {
				players.add(resultTeamPerson);
			}
		}
        return players;
    }

    public List<MatchResultTeamPerson> getPlayersWithFormationPosition(boolean isHomeTeam) {
        List<MatchResultTeamPerson> playersWithFormationPosition = new ArrayList<>();
        for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (resultTeamPerson.isPlayer() && resultTeamPerson.formationPosition != null) {
                playersWithFormationPosition.add(resultTeamPerson);
            }
        }
        return playersWithFormationPosition;
    }

    public List<MatchResultTeamPerson> getPlayersWithoutFormationPosition(boolean isHomeTeam) {
        List<MatchResultTeamPerson> playersWithoutFormationPosition = new ArrayList<>();
        for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (resultTeamPerson.isPlayer() && resultTeamPerson.formationPosition == null) {
                playersWithoutFormationPosition.add(resultTeamPerson);
            }
        }
        return playersWithoutFormationPosition;
    }

    public List<MatchResultTeamPerson> getStaff(boolean isHomeTeam) {
        List<MatchResultTeamPerson> staff = new ArrayList<>();
		for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
			if (resultTeamPerson.isStaff()) {
				staff.add(resultTeamPerson);
			}
		}
        return staff;
    }

    public List<MatchResultTeamPerson> getSubstitutes(boolean isHomeTeam) {
        List<MatchResultTeamPerson> substitutes = new ArrayList<>();
        for (MatchResultTeamPerson person : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (person.isPlayer() && !person.basePlayer) {
                substitutes.add(person);
            }
        }
        return substitutes;
    }

    public boolean isLive() {
        // Live only when the global config also allows it.
        return Config.isLiveEnabled() && this.isLive;
    }

    /**
     * Collects the officials whose personId is not null.
     *
     * @return list with only officials that have a personId set.
     */
    public List<MatchOfficial> nonEmptyOfficialList() {
        List<MatchOfficial> nonEmptyOfficiaList = new ArrayList<>();
        for (MatchOfficial matchOfficial : this.matchOfficialList) {
            // Unlike MatchOfficials.nonEmpty, this keeps officials with an empty but non-null
            // personId.
            if (matchOfficial.personId != null) {
                nonEmptyOfficiaList.add(matchOfficial);
            }
        }

        return nonEmptyOfficiaList;
    }

    /**
     * Only lineups, events and scores are replaced; status, periods and officials keep their
     * earlier values.
     */
    public void updateWith(MatchResultDetailsLiveUpdate liveUpdate) {
        homeTeamPersonList = liveUpdate.homeTeamPersonList;
        awayTeamPersonList = liveUpdate.awayTeamPersonList;
        matchEvents = liveUpdate.matchEvents;
        homeResult = liveUpdate.homeResult;
        awayResult = liveUpdate.awayResult;
    }


    /**
     * Static nested class, so it can be created without an enclosing details instance.
     */
    public static class CompetitionDetails extends CompetitionDetailsEntity {
    }
}
