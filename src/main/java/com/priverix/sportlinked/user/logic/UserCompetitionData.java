/*
 * Competition data for the user: union-official and evaluation flags, own teams, guest teams and
 * official match results. The query methods answer from userTeamList only, so guest teams never
 * count as own or managed teams. showOfficialMenuForClubOfficial combines a feature toggle with
 * the official flags and results.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.datamodel.UserCompetitionDataEntity;

import java.util.List;

public class UserCompetitionData extends UserCompetitionDataEntity
{
    /**
     * A plain string constant; no code in this file sends or listens for it.
     */
    public static final String USERCOMPETITIONDATA_UPDATED = "USERCOMPETITIONDATA_UPDATED";

    public UserCompetitionData(@NonNull Boolean isUnionOfficial,
                               @NonNull Boolean isEvaluationAllowed,
                               @NonNull List<UserTeam> userTeamList,
                               @NonNull List<GuestTeams> guestTeamsList,
                               @NonNull MatchResults officialMatchResults)
    {
        super(isUnionOfficial, isEvaluationAllowed, userTeamList, guestTeamsList, officialMatchResults);
    }

    /**
     * UserTeam and GuestTeams take the same ten fields. isOwnTeam reads userTeamList elements as
     * Team, which works only because UserTeamEntity is a Team subtype.
     */
    public static class UserTeam extends UserTeamEntity
    {
        public UserTeam(@NonNull String publicTeamId,
                        @NonNull String teamCode,
                        @NonNull String teamName,
                        @NonNull String sportId,
                        @NonNull String sportDescription,
                        @NonNull Boolean localTeam,
                        @NonNull TeamEntity.Gender gender,
                        @NonNull Club club,
                        @NonNull Integer sortOrder,
                        @NonNull Boolean isTeamManager
        )
        {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder, isTeamManager);
        }
    }

    public static class GuestTeams extends GuestTeamsEntity
    {
        public GuestTeams(@NonNull String publicTeamId,
                          @NonNull String teamCode,
                          @NonNull String teamName,
                          @NonNull String sportId,
                          @NonNull String sportDescription,
                          @NonNull Boolean localTeam,
                          @NonNull TeamEntity.Gender gender,
                          @NonNull Club club,
                          @NonNull Integer sortOrder,
                          @NonNull Boolean isTeamManager
        )
        {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder, isTeamManager);
        }
    }

    /**
     * Linear search by publicTeamId over own teams. A null id never matches because it is the
     * argument of equals.
     */
    public boolean isOwnTeam(String id)
    {
        for (Team team : userTeamList)
        {
            if (team.publicTeamId.equals(id))
                return true;
        }
        return false;
    }

    /**
     * Both conditions must hold on the same team. Managing one team and belonging to another does
     * not make this true for the second.
     */
    public boolean isTeamManagerForTeam(String id)
    {
        for (UserTeam team : userTeamList)
        {
            if (team.isTeamManager && team.publicTeamId.equals(id))
                return true;
        }
        return false;
    }

    /**
     * True as soon as any own team has isTeamManager set; an empty team list gives false.
     */
    public boolean isTeamManager()
    {
        for (UserTeam team : userTeamList)
        {
            if (team.isTeamManager)
                return true;
        }
        return false;
    }

    public boolean showOfficialMenuForClubOfficial()
    {
        // All three must hold, checked left to right with short-circuit: the toggle first, then
        // not a union official, then at least one official match result. Example: toggle on, not
        // union official, three results gives true; zero results gives false.
        return FeatureToggle.CLUB_OFFICIAL_MENU.isEnabled() && !isUnionOfficial && officialMatchResults.matchResultList.size() > 0;
    }
}
