/*
 * Filters a club's teams for display: filterBySportDescription keeps one sport's teams,
 * getSportDescriptions lists the distinct sports, and ClubTeam.matchesFilter tests a team name
 * against search text. Both list methods read clubTeamList and return new lists without changing
 * it.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubTeamsEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;

import java.util.ArrayList;
import java.util.List;

public class ClubTeams extends ClubTeamsEntity {
    public ClubTeams(@NonNull String clubId, @NonNull List<ClubTeam> clubTeamList) {
        super(clubId, clubTeamList);
    }

    public List<Team> filterBySportDescription(String sportDescription) {
        // Null means no filter, so a copy of every team is returned.
        if(sportDescription == null) {
            return new ArrayList<>(clubTeamList);
        } else {
            List<Team> filteredTeams = new ArrayList<>();

            for(Team team : clubTeamList) {
                // The comparison is exact and case-sensitive.
                if(team.sportDescription.equals(sportDescription)) {
                    filteredTeams.add(team);
                }
            }

            return filteredTeams;
        }
    }

    public List<String> getSportDescriptions() {
        List<String> sportDescriptions = new ArrayList<>();

        for(Team team : clubTeamList) {
            // The contains check keeps the first-seen order, so teams in Football, Hockey,
            // Football give [Football, Hockey].
            if(!sportDescriptions.contains(team.sportDescription)) {
                sportDescriptions.add(team.sportDescription);
            }
        }

        return sportDescriptions;
    }

    public static class ClubTeam extends ClubTeamsEntity.ClubTeamEntity {
        public ClubTeam(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Double sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder);
        }

        public boolean matchesFilter(String filter) {
            // Only the name is upper-cased, so filter must already be upper case: a team named Jo
            // A1 matches A1 but not a1.
            return teamName.toUpperCase().contains(filter);
        }
    }
}
