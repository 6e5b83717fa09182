/*
 * Reduces a list of push settings to one string resource id: the "off" text when no setting is
 * enabled, and the "on" text otherwise.
 */
package com.priverix.sportlinked.pushsettings.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.user.logic.UserPushSetting;

import java.io.Serializable;
import java.util.List;

public class UserPushSettingsViewModel implements Serializable {

    public final int textId;

    public UserPushSettingsViewModel(List<UserPushSetting> userPushSettings) {
        boolean allOff = isAllOff(userPushSettings);
        this.textId = allOff ? R.string.pushsetting_off : R.string.pushsetting_on;
    }

    /**
     * Returns true for an empty list, so a list with no settings shows the off text. It stops at
     * the first enabled setting; for example, [false, true, false] returns false after two checks.
     */
    public final boolean isAllOff(List<UserPushSetting> userPushSettings) {
        for (UserPushSetting setting : userPushSettings ) {
            if (setting.value) {
                return false;
            }
        }
        return true;
    }

    public int getTextId() {
        return textId;
    }
}
