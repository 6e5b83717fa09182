/*
 * Holds the status text of a user's volunteer data, resolved once from the given context when
 * constructed.
 */
package com.priverix.sportlinked.user.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerData;

public class UserVolunteerDataViewModel {

    public String status;

    public UserVolunteerDataViewModel(Context context, UserVolunteerData userVolunteerData) {
        this.status = userVolunteerData.getStatusString(context);
    }
}
