/*
 * A person scoped to one club. Both equality and the preference prefix take the club id into
 * account.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubPersonEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;

public class ClubPerson extends ClubPersonEntity {
    public ClubPerson(@NonNull final String personId, @NonNull final String lastName, @NonNull final PersonEntity.Gender gender, @NonNull final PersonEntity.PrivacyLevel privacyLevel, @NonNull final PersonEntity.RelationType relationType, @NonNull final Integer personInternalId, @NonNull final String clubId) {
        super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId);
    }

    @Override
    public boolean equals(final Object object) {
        // Against another ClubPerson, the two are equal only when both the internal id and the
        // club id match; personId is not compared. Any other object uses the superclass equals.
        if (object instanceof ClubPerson) {
            return personInternalId.equals(((ClubPerson) object).personInternalId) && clubId.equals(((ClubPerson) object).clubId);
        }

        return super.equals(object);
    }

    @Override
    @NonNull
    public String getPreferencePrefix() {
        // Appending clubId and "-" keeps stored preferences apart for the same person in different
        // clubs. Example: club "C1" adds "C1-" to the inherited prefix.
        return super.getPreferencePrefix() + clubId + "-";
    }
}
