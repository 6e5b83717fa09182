/*
 * Holds a team's tournament roster and splits it into views by role and active flag: active
 * players, active staff, and inactive persons for quick search. Each call builds a new list in
 * roster order and leaves teamPersonTournamentList unchanged.
 */
package com.priverix.sportlinked.club.tournament.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.tournament.datamodel.ClubTournamentTeamEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentTeam extends ClubTournamentTeamEntity {

    public ClubTournamentTeam(@NonNull String publicTournamentId, @NonNull String publicTeamId, @NonNull List<TeamPersonTournament> teamPersonTournamentList) {
        super(publicTournamentId, publicTeamId, teamPersonTournamentList);
    }

    public List<TeamPersonTournament> getPlayers() {
        List<TeamPersonTournament> playerList = new ArrayList<>();

        for (TeamPersonTournament person : this.teamPersonTournamentList) {
            if (person.isPlayer() && person.isActive) {
                playerList.add(person);
            }
        }

        return playerList;
    }

    /**
     * Returns only inactive persons whose isPlayer result equals the flag. Passing false gives
     * inactive non-players, which is not the same test getStaff makes with isStaff.
     */
    public List<TeamPersonTournament> getQuickSearch(boolean player) {
        List<TeamPersonTournament> personList = new ArrayList<>();

        for (TeamPersonTournament person : this.teamPersonTournamentList) {
            if (person.isPlayer() == player && !person.isActive) {
                personList.add(person);
            }
        }

        return personList;
    }

    /**
     * Keeps active persons for whom isStaff holds. isPlayer is not checked here, so a person
     * passing both tests would also appear in getPlayers.
     */
    public List<TeamPersonTournament> getStaff() {
        List<TeamPersonTournament> staffList = new ArrayList<>();

        for (TeamPersonTournament person : this.teamPersonTournamentList) {
            if (person.isStaff() && person.isActive) {
                staffList.add(person);
            }
        }

        return staffList;
    }

    /**
     * Roster entry whose isActive flag decides whether it lands in the player and staff lists or
     * in quick search.
     */
    public static class TeamPersonTournament extends TeamPersonTournamentEntity {

        public TeamPersonTournament(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean isActive) {
            super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction, isActive);
        }
    }
}
