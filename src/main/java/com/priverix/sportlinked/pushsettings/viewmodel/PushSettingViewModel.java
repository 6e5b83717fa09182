/*
 * Copies one push setting's on/off value, title and description into mutable fields when it is
 * constructed.
 */
package com.priverix.sportlinked.pushsettings.viewmodel;

import com.priverix.sportlinked.user.logic.UserPushSetting;

public class PushSettingViewModel {

    public boolean on;
    public String description;
    public String title;

    public PushSettingViewModel(UserPushSetting setting) {
        this.on = setting.value;
        this.description = setting.description;
        this.title = setting.title;
    }
}
