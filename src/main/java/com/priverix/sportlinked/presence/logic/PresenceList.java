/*
 * Adds to the presence list entity a lookup from a Person to a PresencePerson, and that lookup
 * returns null for every argument.
 */
package com.priverix.sportlinked.presence.logic;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.presence.datamodel.PresenceListEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;

public class PresenceList extends PresenceListEntity {

    public PresencePerson getUserPresencePerson(Person person) {
        return null;
    }
}
