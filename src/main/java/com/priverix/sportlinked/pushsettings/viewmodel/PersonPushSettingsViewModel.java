/*
 * Pairs a person view model with an on/off summary of that person's push settings, both built once
 * in the constructor. The person side comes either from a combined per-person settings object or
 * from a separate person, and the summary always comes from a settings list.
 */
package com.priverix.sportlinked.pushsettings.viewmodel;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.logic.UserPushSettings;

public class PersonPushSettingsViewModel {

    public final PersonViewModel personViewModel;
    public final UserPushSettingsViewModel userPushSettingsViewModel;

    public PersonPushSettingsViewModel(UserPushSettings.PersonPushSettings personPushSettings, boolean isEditable) {
        this.personViewModel = new PersonViewModel(personPushSettings, isEditable);
        this.userPushSettingsViewModel = new UserPushSettingsViewModel(personPushSettings.userPushSettingList);
    }

    /**
     * Use when the person and the settings arrive separately; pushSettings must be non-null
     * because its list is read directly.
     */
    public PersonPushSettingsViewModel(Person person, UserPushSettings pushSettings, boolean isEditable) {
        this.personViewModel = new PersonViewModel(person, isEditable);
        this.userPushSettingsViewModel = new UserPushSettingsViewModel(pushSettings.userPushSettingList);
    }

    public PersonViewModel getPersonViewModel() {
        return personViewModel;
    }

    public UserPushSettingsViewModel getUserPushSettingsViewModel() {
        return userPushSettingsViewModel;
    }
}
