/*
 * Carries a member's volunteer point totals for one club, as Gson reads them from the
 * UserVolunteerData endpoint. UserVolunteerData extends it and turns the values into a display
 * string.
 */
package com.priverix.sportlinked.user.volunteer.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserVolunteerDataEntity implements Serializable {

    /**
     * When this holds a non-empty value, getStatusString returns it in place of the points
     * summary. Null and "" both count as absent.
     */
    @SerializedName("BlockedReason")
    @Nullable
    public String blockedReason;

    @SerializedName("Domain")
    @Nullable
    public String domain;

    @SerializedName("PersonId")
    @Nullable
    public String personId;

    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    @SerializedName("PointsRequired")
    @NonNull
    public Integer pointsRequired;

    @SerializedName("PointsFulfilled")
    @NonNull
    public Integer pointsFulfilled;

    @SerializedName("PointsPlanned")
    @NonNull
    public Integer pointsPlanned;

    /**
     * Only the four non-null fields are set here. BlockedReason, Domain and PersonId stay null
     * until Gson or the caller fills them.
     */
    public UserVolunteerDataEntity(@NonNull String clubId, @NonNull Integer pointsRequired,
                                   @NonNull Integer pointsFulfilled, @NonNull Integer pointsPlanned) {
        this.clubId = clubId;
        this.pointsRequired = pointsRequired;
        this.pointsFulfilled = pointsFulfilled;
        this.pointsPlanned = pointsPlanned;
    }

}
