/*
 * Turns a club event attendee into a person view model and adds the string resource id that labels
 * the attendee's role.
 */
package com.priverix.sportlinked.club.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public class ClubAttendeeViewModel extends PersonViewModel {
    public int functionTextId;

    public ClubAttendeeViewModel(ClubEventPresenceList.ClubEventAttendee attendee, boolean keepImageScrolling) {
        super(attendee, keepImageScrolling);
        // Managers get the contact-person label and everyone else the attendee label.
        functionTextId = attendee.isManager() ? R.string.contact_person : R.string.attendee;
    }
}
