/*
 * Logic-layer in-app message that inherits all fields from InAppMessageEntity and adds helpers
 * over its addressee list. Addressees can be built from any Person, and addPerson appends one to
 * the list given at construction, so that list must accept additions. invalidAddressees and
 * validAddressees split the list by each addressee's validated flag into new lists that keep the
 * original order.
 */
package com.priverix.sportlinked.inappmessage.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.inappmessage.datamodel.InAppMessageEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.program.logic.ProgramItem;

import java.util.ArrayList;
import java.util.List;

public class InAppMessage extends InAppMessageEntity
{

    public InAppMessage(@NonNull Boolean validate, @NonNull String title, @NonNull InAppMessageType inAppMessageType, @NonNull String message, @NonNull Boolean withPush, @NonNull List<Addressee> addresseeList, @NonNull ProgramItem programItem) {
        super(validate, title, inAppMessageType, message, withPush, addresseeList, programItem);
    }

    public static class Addressee extends InAppMessageEntity.AddresseeEntity
    {

        public Addressee(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Integer personInternalId, @NonNull String clubId, @NonNull Boolean validated) {
            super(personId, lastName, gender, privacyLevel, relationType, personInternalId, clubId, validated);
        }

        /**
         * Builds an addressee from any Person. A Person that is not a ClubPerson gets internal id
         * -1 and an empty club id, and every addressee built here starts as validated. Example: a
         * plain Person yields personInternalId -1, clubId "", validated true.
         */
        public Addressee(Person person) {
            this(
                    person.personId,
                    person.lastName,
                    person.gender,
                    person.privacyLevel,
                    person.relationType,
                    person instanceof ClubPerson ? ((ClubPerson) person).personInternalId : -1,
                    person instanceof ClubPerson ? ((ClubPerson) person).clubId : "",
                    true
            );

            // These five fields are not among the constructor arguments, so they are copied after
            // this(...) has run.
            photo = person.photo;
            firstName = person.firstName;
            initials = person.initials;
            infix = person.infix;
            ageClassName = person.ageClassName;
        }
    }

    public void addPerson(Person person) {
        addresseeList.add(new Addressee(person));
    }

    /**
     * Returns a new list, so removing from it leaves addresseeList unchanged. Unboxing validated
     * throws a NullPointerException if any addressee holds null there.
     */
    public List<Addressee> invalidAddressees() {
        List<Addressee> ret = new ArrayList<>();
        for (Addressee addressee : this.addresseeList) {
            if (!addressee.validated) {
                ret.add(addressee);
            }
        }
        return ret;
    }

    /**
     * Together with invalidAddressees this partitions addresseeList: for a list of 5 with 2
     * unvalidated, this returns 3 and the other returns 2.
     */
    public List<Addressee> validAddressees() {
        List<Addressee> ret = new ArrayList<>();
        for (Addressee addressee : this.addresseeList) {
            if (addressee.validated) {
                ret.add(addressee);
            }
        }
        return ret;
    }
}
