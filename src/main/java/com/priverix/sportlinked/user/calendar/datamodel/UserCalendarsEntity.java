/*
 * Gson-mapped calendars response: a price string, a product SKU, whether the user's own calendar
 * exists, and a calendar entry for each team. All four are required and are set through the
 * constructor.
 */
package com.priverix.sportlinked.user.calendar.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.calendar.logic.UserCalendars;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserCalendarsEntity implements Serializable {
    @SerializedName("Price")
    @NonNull
    public String price;
    @SerializedName("ProductSku")
    @NonNull
    public String productSku;
    @SerializedName("HasUserCalendar")
    @NonNull
    public Boolean hasUserCalendar;
    /**
     * The list element type is the logic type UserCalendars.TeamCalendar, not TeamCalendarEntity,
     * so Gson builds that type for each "TeamCalendar" entry.
     */
    @SerializedName("TeamCalendar")
    @NonNull
    public List<UserCalendars.TeamCalendar> teamCalendarList;

    public UserCalendarsEntity(@NonNull String price, @NonNull String productSku, @NonNull Boolean hasUserCalendar, @NonNull List<UserCalendars.TeamCalendar> teamCalendarList) {
        this.price = price;
        this.productSku = productSku;
        this.hasUserCalendar = hasUserCalendar;
        this.teamCalendarList = teamCalendarList;
    }

    /**
     * A Team with one extra JSON-mapped flag. The eight team values are passed unchanged to the
     * Team constructor, and only hasCalendar is stored here.
     */
    public static class TeamCalendarEntity extends Team implements Serializable {
        @SerializedName("HasCalendar")
        @NonNull
        public Boolean hasCalendar;

        public TeamCalendarEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Boolean hasCalendar) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.hasCalendar = hasCalendar;
        }
    }
}
