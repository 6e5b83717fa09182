/*
 * Serializable contract for a group of user push settings, paired with an integer position.
 */
package com.priverix.sportlinked.user.logic.helper;

import com.priverix.sportlinked.user.logic.UserPushSetting;

import java.io.Serializable;
import java.util.List;

public interface PushSettings extends Serializable {

    int getPosition();

    List<UserPushSetting> getPushSettings();
}
