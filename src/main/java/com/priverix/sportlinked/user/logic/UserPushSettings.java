/*
 * Groups push notification switches at three levels: the user's own, one group per related person,
 * and one per team. Each level implements PushSettings by giving a position and its list of
 * settings. getFavoriteSettings merges the person and team groups into one list ordered by
 * position. The user's own group reports position 0 and is not part of that merged list.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.user.datamodel.UserPushSettingsEntity;
import com.priverix.sportlinked.user.logic.helper.PushSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserPushSettings extends UserPushSettingsEntity implements PushSettings {

    public UserPushSettings(@NonNull List<UserPushSetting> userPushSettingList, @NonNull List<PersonPushSettings> personPushSettingsList, @NonNull List<TeamPushSettings> teamPushSettingsList) {
        super(userPushSettingList, personPushSettingsList, teamPushSettingsList);
    }

    /**
     * Push settings for one related person, ordered among the favourites by its sortOrder.
     */
    public static class PersonPushSettings extends UserPushSettingsEntity.PersonPushSettingsEntity implements PushSettings {

        public PersonPushSettings(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer sortOrder, @NonNull List<UserPushSetting> userPushSettingList) {
            super(personId, lastName, gender, privacyLevel, relationType, sortOrder, userPushSettingList);
        }

        @Override
        public int getPosition() {
            return sortOrder;
        }

        @Override
        public List<UserPushSetting> getPushSettings() {
            return userPushSettingList;
        }
    }

    /**
     * Push settings for one team, ordered among the favourites by its sortOrder, the same scale
     * person groups use.
     */
    public static class TeamPushSettings extends UserPushSettingsEntity.TeamPushSettingsEntity implements PushSettings {

        public TeamPushSettings(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName, @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam, @NonNull TeamEntity.Gender gender, @NonNull Club club, @NonNull Integer sortOrder, @NonNull List<UserPushSetting> userPushSettingList) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder, userPushSettingList);
        }

        @Override
        public int getPosition() {
            return sortOrder;
        }

        @Override
        public List<UserPushSetting> getPushSettings() {
            return userPushSettingList;
        }
    }

    /**
     * Ascending by position; Integer.compare avoids the overflow a plain subtraction could hit on
     * extreme values.
     */
    public static int compareByPosition(PushSettings first, PushSettings second) {
        return Integer.compare(first.getPosition(), second.getPosition());
    }

    /**
     * Builds a new list on each call. Collections.sort is stable, so a person and a team with
     * equal positions keep persons before teams. Example: a person with sortOrder 2 and a team
     * with sortOrder 1 come back as team, then person.
     */
    public List<PushSettings> getFavoriteSettings() {
        List<PushSettings> favoritePushSettingsList = new ArrayList<>();
        favoritePushSettingsList.addAll(personPushSettingsList);
        favoritePushSettingsList.addAll(teamPushSettingsList);

        Collections.sort(favoritePushSettingsList, (first, second) -> compareByPosition(first, second));

        return favoritePushSettingsList;
    }

    /**
     * The user-level group has a fixed position of 0.
     */
    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public List<UserPushSetting> getPushSettings() {
        return userPushSettingList;
    }

}
