/*
 * Adds display logic to the volunteer point totals. The status text comes either from the blocked
 * reason or from a localised progress summary.
 */
package com.priverix.sportlinked.user.volunteer.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.user.volunteer.datamodel.UserVolunteerDataEntity;

public class UserVolunteerData extends UserVolunteerDataEntity {

    public UserVolunteerData(@NonNull String clubId, @NonNull Integer pointsRequired,
                             @NonNull Integer pointsFulfilled, @NonNull Integer pointsPlanned) {
        super(clubId, pointsRequired, pointsFulfilled, pointsPlanned);

    }

    /**
     * A blocked reason takes priority over the points. Otherwise the arguments go into the string
     * resource in the order fulfilled, required, planned. For example, 3 fulfilled, 10 required
     * and 2 planned become the arguments "3", "10", "2".
     */
    public String getStatusString(Context context) {
        if(!TextUtils.isEmpty(blockedReason)) {
            return blockedReason;
        } else {
            return context.getString(R.string.volunteer_progress_summary, String.valueOf(pointsFulfilled), String.valueOf(pointsRequired), String.valueOf(pointsPlanned));
        }
    }

}
