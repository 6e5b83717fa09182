/*
 * Pairs a team view model with an on/off summary of the team's push settings, both derived from
 * one team settings object at construction. The Android context and the editable flag go only to
 * the team view model, because the summary needs nothing but the settings list.
 */
package com.priverix.sportlinked.pushsettings.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.logic.UserPushSettings;

public class TeamPushSettingsViewModel {

    public final UserPushSettingsViewModel userPushSettingsViewModel;
    public final TeamViewModel teamViewModel;

    public TeamPushSettingsViewModel(UserPushSettings.TeamPushSettings teamPushSettings, Context context, boolean isEditable) {
        this.userPushSettingsViewModel = new UserPushSettingsViewModel(teamPushSettings.userPushSettingList);
        this.teamViewModel = new TeamViewModel(teamPushSettings, context, isEditable);
    }

    public TeamViewModel getTeamViewModel() {
        return teamViewModel;
    }

    public UserPushSettingsViewModel getUserPushSettingsViewModel() {
        return this.userPushSettingsViewModel;
    }
}
