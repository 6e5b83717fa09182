/*
 * Logic-layer calendar list that the calendars service returns; it passes price, product SKU, the
 * user's own calendar flag and the team list straight to the entity, and wraps team entries in a
 * logic-layer type.
 */
package com.priverix.sportlinked.user.calendar.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.user.calendar.datamodel.UserCalendarsEntity;

import java.util.List;

public class UserCalendars extends UserCalendarsEntity {

    /**
     * All four arguments are non-null. The signature does not forbid an empty team list.
     */
    public UserCalendars(@NonNull String price, @NonNull String productSku, @NonNull Boolean hasUserCalendar, @NonNull List<TeamCalendar> teamCalendarList) {
        super(price, productSku, hasUserCalendar, teamCalendarList);
    }

    /**
     * Team entry of the calendar list. Compared with the team data in UserCompetitionDataEntity,
     * it takes an extra hasCalendar flag as its last argument.
     */
    public static class TeamCalendar extends UserCalendarsEntity.TeamCalendarEntity {

        /**
         * Arguments must follow the superclass order exactly, because several are Strings and a
         * swap would still compile.
         */
        public TeamCalendar(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Boolean hasCalendar) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, hasCalendar);
        }
    }
}
