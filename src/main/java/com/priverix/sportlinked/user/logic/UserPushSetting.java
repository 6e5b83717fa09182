package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserPushSettingEntity;

/**
 * A single named push toggle, identified by key and holding its enabled state.
 */
public class UserPushSetting extends UserPushSettingEntity {

    public UserPushSetting(@NonNull String id, @NonNull String name, @NonNull String key, @NonNull Boolean enabled) {
        super(id, name, key, enabled);
    }
}
