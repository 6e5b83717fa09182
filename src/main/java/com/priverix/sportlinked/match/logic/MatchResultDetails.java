/*
 * Full match detail: team rosters, officials, periods, events and permission flags. The roster
 * getters filter the home or the away list, chosen by a boolean, and always build a new list, so
 * changing a returned list leaves the roster untouched. updateWith swaps in the parts that change
 * during a live match, and isLive also depends on the global live setting.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.datamodel.MatchResultDetailsEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

public class MatchResultDetails extends MatchResultDetailsEntity {
    /**
     * Passes all thirty values straight to the entity. Their order must match the entity
     * constructor exactly, because many neighbouring parameters are Boolean and a swapped pair
     * would still compile.
     */
    public MatchResultDetails(@NonNull String publicMatchId, @NonNull Integer externalMatchId, @NonNull String matchDateTime, @NonNull String status,
                              @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull String statusDescription, @NonNull MatchResultScore homeResult,
                              @NonNull MatchResultScore awayResult, @NonNull Boolean isHomeMatchEventEditorAuthorized, @NonNull Boolean isAwayMatchEventEditorAuthorized,
                              @NonNull Boolean isHomeGoalsAssignmentAuthorized, @NonNull Boolean isAwayGoalsAssignmentAuthorized, @NonNull Boolean isComplaintAuthorized, @NonNull Boolean isPWFAuthorized,
                              @NonNull Boolean homeFormationView, @NonNull Boolean awayFormationView, @NonNull Boolean homeFormationEdit,
                              @NonNull Boolean awayFormationEdit, @NonNull Integer duration, @NonNull Boolean allowsBasePlayers,
                              @NonNull EventTimeResolution eventTimeResolution, @NonNull Boolean isSportlinkClubMatch,
                              @NonNull Boolean isLive, @NonNull List<MatchOfficial> matchOfficialList,
                              @NonNull List<MatchResultTeamPerson> homeTeamPersonList, @NonNull List<MatchResultTeamPerson> awayTeamPersonList,
                              @NonNull MatchEvents matchEvents, @NonNull List<MatchPeriod> matchPeriodList, @NonNull CompetitionDetails competitionDetails) {
        super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, statusDescription, homeResult, awayResult, isHomeMatchEventEditorAuthorized, isAwayMatchEventEditorAuthorized, isHomeGoalsAssignmentAuthorized,
                isAwayGoalsAssignmentAuthorized, isComplaintAuthorized, isPWFAuthorized, homeFormationView, awayFormationView, homeFormationEdit, awayFormationEdit, duration, allowsBasePlayers,
                eventTimeResolution, isSportlinkClubMatch, isLive, matchOfficialList, homeTeamPersonList, awayTeamPersonList,
                matchEvents, matchPeriodList, competitionDetails);
    }

    /**
     * Linear search for the first period with an equal id; no match, or a null id, gives null.
     * Each period's periodId must be non-null.
     */
    public MatchPeriod findPeriod(Integer periodId) {
        for (MatchPeriod period : this.matchPeriodList) {
            if (period.periodId.equals(periodId)) return period;
        }

        return null;
    }

    /**
     * Together with getSubstitutes, this splits the players on basePlayer, so each player lands in
     * exactly one of the two lists.
     */
    public List<MatchResultTeamPerson> getBasePlayers(boolean isHomeTeam) {
        List<MatchResultTeamPerson> basePlayers = new ArrayList<>();
        for (MatchResultTeamPerson person : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (person.isPlayer() && person.basePlayer) {
                basePlayers.add(person);
            }
        }
        return basePlayers;
    }

    /**
     * Keeps every roster entry for which isPlayer is true, in roster order.
     */
    public List<MatchResultTeamPerson> getPlayers(boolean isHomeTeam) {
        List<MatchResultTeamPerson> players = new ArrayList<>();
		for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
			if (resultTeamPerson.isPlayer()) {
				players.add(resultTeamPerson);
			}
		}
        return players;
    }

    /**
     * Together with getPlayersWithoutFormationPosition, this splits the players on whether
     * formationPosition is set.
     */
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

    /**
     * Uses isStaff rather than a negation of isPlayer, so the staff list and the player list are
     * filtered independently.
     */
    public List<MatchResultTeamPerson> getStaff(boolean isHomeTeam) {
        List<MatchResultTeamPerson> staff = new ArrayList<>();
		for (MatchResultTeamPerson resultTeamPerson : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
			if (resultTeamPerson.isStaff()) {
				staff.add(resultTeamPerson);
			}
		}
        return staff;
    }

    /**
     * Keeps the players whose basePlayer is false, the complement of getBasePlayers.
     */
    public List<MatchResultTeamPerson> getSubstitutes(boolean isHomeTeam) {
        List<MatchResultTeamPerson> substitutes = new ArrayList<>();
        for (MatchResultTeamPerson person : isHomeTeam ? this.homeTeamPersonList : this.awayTeamPersonList) {
            if (person.isPlayer() && !person.basePlayer) {
                substitutes.add(person);
            }
        }
        return substitutes;
    }

    /**
     * Requires both the global Config switch and the match's own isLive field; the constructor
     * sets the field, not this result.
     */
    public boolean isLive() {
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
            // Only a null personId is dropped here, so an official with an empty personId stays,
            // unlike in MatchOfficials.nonEmpty, which uses TextUtils.isEmpty.
            if (matchOfficial.personId != null) {
                nonEmptyOfficiaList.add(matchOfficial);
            }
        }

        return nonEmptyOfficiaList;
    }

    /**
     * Replaces only the rosters, the events and both results; officials, periods and permission
     * flags keep their values. The lists are shared with liveUpdate by reference, not copied.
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
