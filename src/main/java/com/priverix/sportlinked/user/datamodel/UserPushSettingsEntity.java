/*
 * Maps a user's push-notification settings from JSON into three lists: general settings,
 * per-person settings and per-team settings. The per-person and per-team nested classes reuse
 * Person and Team. Each passes its identity fields to the super constructor and adds a sort order
 * plus that person's or team's own list of UserPushSetting values. Every constructor stores its
 * arguments by reference, as given, without copying or checking them.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.logic.UserPushSetting;
import com.priverix.sportlinked.user.logic.UserPushSettings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPushSettingsEntity implements Serializable {

    @SerializedName("UserPushSetting")
    @NonNull
    public List<UserPushSetting> userPushSettingList;

    /**
     * The element types are the UserPushSettings nested classes, not the Entity classes declared
     * below.
     */
    @SerializedName("PersonPushSettings")
    @NonNull
    public List<UserPushSettings.PersonPushSettings> personPushSettingsList;

    @SerializedName("TeamPushSettings")
    @NonNull
    public List<UserPushSettings.TeamPushSettings> teamPushSettingsList;

    public UserPushSettingsEntity(
            @NonNull List<UserPushSetting> userPushSettingList,
            @NonNull List<UserPushSettings.PersonPushSettings> personPushSettingsList,
            @NonNull List<UserPushSettings.TeamPushSettings> teamPushSettingsList
    ) {
        this.userPushSettingList = userPushSettingList;
        this.personPushSettingsList = personPushSettingsList;
        this.teamPushSettingsList = teamPushSettingsList;
    }

    /**
     * A person paired with their own settings. The five identity values go to Person's constructor
     * in the order personId, lastName, gender, privacyLevel, relationType, and the enum types come
     * from PersonEntity.
     */
    public static class PersonPushSettingsEntity extends Person implements Serializable {

        /**
         * Boxed Integer with no range or uniqueness check, and nothing here sorts by it. A null
         * from absent JSON would fail when unboxed.
         */
        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        @SerializedName("UserPushSetting")
        @NonNull
        public List<UserPushSetting> userPushSettingList;

        public PersonPushSettingsEntity(
                @NonNull String personId,
                @NonNull String lastName,
                @NonNull PersonEntity.Gender gender,
                @NonNull PersonEntity.PrivacyLevel privacyLevel,
                @NonNull PersonEntity.RelationType relationType,
                @NonNull Integer sortOrder,
                @NonNull List<UserPushSetting> userPushSettingList
        ) {
            super(personId, lastName, gender, privacyLevel, relationType);

            this.sortOrder = sortOrder;
            this.userPushSettingList = userPushSettingList;
        }
    }

    public static class TeamPushSettingsEntity extends Team implements Serializable {

        @SerializedName("SortOrder")
        @NonNull
        public Integer sortOrder;

        @SerializedName("UserPushSetting")
        @NonNull
        public List<UserPushSetting> userPushSettingList;

        /**
         * Eight Team fields go to super before sortOrder and the settings list. The adjacent
         * String parameters for team code, name, sport id and sport description can be swapped
         * without a compile error, so keep call sites in this order.
         */
        public TeamPushSettingsEntity(
                @NonNull String publicTeamId,
                @NonNull String teamCode,
                @NonNull String teamName,
                @NonNull String sportId,
                @NonNull String sportDescription,
                @NonNull Boolean localTeam,
                @NonNull TeamEntity.Gender gender,
                @NonNull Club club,
                @NonNull Integer sortOrder,
                @NonNull List<UserPushSetting> userPushSettingList
        ) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);

            this.sortOrder = sortOrder;
            this.userPushSettingList = userPushSettingList;
        }
    }
}
