/*
 * Holds a person's display names, two visibility flags and an avatar view model, all derived once
 * in the constructor.
 */
package com.priverix.sportlinked.person.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.person.logic.Person;

import java.io.Serializable;

public class PersonViewModel implements Serializable, FavoritableViewModel {
    public PersonImageViewModel personImageViewModel;
    public int nameSeparatorVisibility;
    public int firstNameVisibility;
    public String firstName;
    public String lastName;

    /**
     * Person must be non-null, because its name getters are called directly.
     */
    public PersonViewModel(final Person person, final boolean scrolling) {
        this.firstName = person.getFirstName(true);
        this.lastName = person.getLastName(true);
        // The separator and the first name are hidden together when the first name is empty, so
        // the last name shows alone.
        this.nameSeparatorVisibility = TextUtils.isEmpty(person.getFirstName(true)) ? View.GONE : View.VISIBLE;
        this.personImageViewModel = new PersonImageViewModel(person, scrolling);
        this.firstNameVisibility = TextUtils.isEmpty(person.getFirstName(true)) ? View.GONE : View.VISIBLE;
    }
}
