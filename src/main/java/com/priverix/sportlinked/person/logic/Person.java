/*
 * Logic-layer person built on PersonEntity that formats names for display and serves as a
 * favoritable object keyed by person id. The name getters build on one another. getFullName calls
 * getInitials or getFirstName together with getLastName, and formatInitials normalizes raw
 * initials for both getFirstName and getInitials. Identity, meaning equals, hashCode, favorites
 * id, preference prefix and toString, rests on personId alone.
 */
package com.priverix.sportlinked.person.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Person extends PersonEntity implements Favoritable {
    public Person(@NonNull final String personId, @NonNull final String lastName, @NonNull final Gender gender, @NonNull final PrivacyLevel privacyLevel, @NonNull final RelationType relationType) {
        super(personId, lastName, gender, privacyLevel, relationType);
    }

    // Orders by last name without infix. Equal names return 0 before the shielded check, so two
    // "Afgeschermd" entries tie. Otherwise a shielded name sorts first by returning the extreme
    // int values. For example, "Afgeschermd" against "Bakker" gives Integer.MIN_VALUE.
    public static int alphabetical(final Person person1, final Person person2) {
        if (TextUtils.equals(person1.getLastName(false), person2.getLastName(false))) {
            return 0;
        }
        if ("Afgeschermd".equals(person1.getLastName(false))) {
            return Integer.MIN_VALUE;
        }
        if ("Afgeschermd".equals(person2.getLastName(false))) {
            return Integer.MAX_VALUE;
        }
        return person1.getLastName(false).compareTo(person2.getLastName(false));
    }
    // With the flag set and no first name, this falls back to formatted initials, or "" if there
    // are none. With the flag clear it returns firstName as is, which may be null.
    public String getFirstName(final boolean showInitialsOnEmptyFirstName_otherwise_empty_String) {
        if (showInitialsOnEmptyFirstName_otherwise_empty_String && TextUtils.isEmpty(firstName)) {
            final String initials = formatInitials(this.initials);
            if (!TextUtils.isEmpty(initials)) {
                return initials;
            }
            return "";
        }
        return firstName;
    }

    // For example, infix "van" and last name "Berg" give "van Berg". An empty or null infix
    // returns the bare last name.
    public String getLastName(final boolean prefixWithInfix) {
        if (prefixWithInfix && !TextUtils.isEmpty(infix)) {
            return infix + " " + lastName;
        }
        return lastName;
    }

    // For example, with no initials and first name "Anna" this gives "A.". Otherwise the result
    // comes from formatInitials and is null when initials are empty.
    public String getInitials(final boolean showFirstcharactersOfFirstName_ifInitialsIsEmpty) {
        if (showFirstcharactersOfFirstName_ifInitialsIsEmpty && TextUtils.isEmpty(initials) && !TextUtils.isEmpty(firstName)) {
            return firstName.charAt(0) + ".";
        }
        return formatInitials(initials);
    }

    // Works on the parameter, not the field, so the stored initials never change. For example, "J
    // P" becomes "J.P" and then "J.P.", and "J" becomes "J.". Input that already holds a dot, such
    // as "J.P", is returned untouched, even without a trailing dot.
    public final String formatInitials(String initials) {
        if (TextUtils.isEmpty(initials)) {
            return null;
        }
        // initials are formatted/coded in the correct way -> use these
        if (initials.contains(".")) {
            return initials;
        }
        // initials contain spaces -> replace spaces with dots
        if (initials.contains(" ")) {
            initials = initials.replace(" ", ".");
        }
        // initials do not contain dots, but are not empty -> add dot (usually dot is omitted if there's only one initial
        if (!initials.endsWith(".")) {
            initials += ".";
        }
        return initials;
    }

    // When showInitials is set but no initials or first name exist, the result is only the last
    // name with infix. The first name is not tried as a fallback in that branch.
    public String getFullName(final boolean showInitials) {
        if (showInitials) {
            if (!TextUtils.isEmpty(getInitials(true))) {
                return getInitials(true) + " " + getLastName(true);
            }
        } else if (!TextUtils.isEmpty(getFirstName(true))) {
            return getFirstName(true) + " " + getLastName(true);
        }
        return getLastName(true);
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        // Two persons are equal only when their person ids match. hashCode is based on the
        // person id as well, so objects that are equal here hash alike.
        if (obj instanceof Person) {
            return personId.equals(((Person) obj).personId);
        }
        // For a non-Person argument this defers to the inherited equals, which PersonEntity does
        // not override.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return personId.hashCode();
    }

    @NonNull
    @Override
    public String getObjectId() {
        // Together with getObjectType, this forms the key under which favorites store this person.
        return personId;
    }

    @NonNull
    @Override
    public FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.PERSON;
    }

    public String getPreferencePrefix() {
        // For example, id "p1" gives "p1-". The trailing dash marks where the id ends in a
        // composed preference key.
        return personId + "-";
    }

    @Override
    public String toString() {
        return personId;
    }
}
