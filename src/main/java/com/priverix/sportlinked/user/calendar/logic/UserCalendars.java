package com.priverix.sportlinked.user.calendar.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.user.calendar.datamodel.UserCalendarsEntity;

import java.util.List;

/**
 * Response of the calendars GET: a link, an iOS URL, a visibility flag and one calendar per team.
 */
public class UserCalendars extends UserCalendarsEntity {

    public UserCalendars(@NonNull String link, @NonNull String iosUrl, @NonNull Boolean isVisible, @NonNull List<TeamCalendar> teamCalendarList) {
        super(link, iosUrl, isVisible, teamCalendarList);
    }

    /**
     * Team entry of the calendar list. Compared with the team data in UserCompetitionDataEntity,
     * it takes an extra isEnabled flag as its last argument.
     */
    public static class TeamCalendar extends UserCalendarsEntity.TeamCalendarEntity {

        public TeamCalendar(@NonNull String publicTeamId, @NonNull String category, @NonNull String clubName, @NonNull String groupName, @NonNull String trainingHighlightLabel, @NonNull Boolean isActive, @NonNull TeamEntity.Gender genderType, @NonNull Club club, @NonNull Boolean isEnabled) {
            super(publicTeamId, category, clubName, groupName, trainingHighlightLabel, isActive, genderType, club, isEnabled);
        }
    }
}
