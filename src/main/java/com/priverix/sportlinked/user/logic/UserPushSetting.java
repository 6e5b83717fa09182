/*
 * Holds one named push notification switch with its title, description and on/off value, all
 * passed to the entity superclass.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserPushSettingEntity;

public class UserPushSetting extends UserPushSettingEntity {

    public UserPushSetting(@NonNull String name, @NonNull String title, @NonNull String description, @NonNull Boolean value) {
        super(name, title, description, value);
    }
}
