package com.priverix.sportlinked.training.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

/**
 * Person view model for one training attendee; keepImageScrolling is handed to PersonViewModel
 * unchanged.
 */
public class TrainingAttendeeViewModel extends PersonViewModel {
    /**
     * Either R.string.trainer or R.string.attendee, fixed when the model is built.
     */
    public int functionTextId;

    public TrainingAttendeeViewModel(ClubTrainingPresenceList.ClubTrainingAttendee attendee, boolean keepImageScrolling) {
        super(attendee, keepImageScrolling);
        // Managers of a training are its trainers; this holds a string resource id, not text.
        functionTextId = attendee.isManager() ? R.string.trainer : R.string.attendee;
    }
}
