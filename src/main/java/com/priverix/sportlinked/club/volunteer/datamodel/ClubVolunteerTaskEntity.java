/*
 * Describes one club volunteer task as exchanged in JSON. It holds identifiers, a name and
 * location, participant bounds, points, an optional image and texts, the task managers, and
 * whether subscribing and withdrawing are allowed. Gson maps each field through its SerializedName
 * key.
 */
package com.priverix.sportlinked.club.volunteer.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.ClubAttendee;
import com.priverix.sportlinked.image.logic.Image;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubVolunteerTaskEntity implements Serializable {
    @SerializedName("VolunteerTaskId")
    @NonNull
    public Integer volunteerTaskId;

    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("Location")
    @NonNull
    public String location;

    @SerializedName("MinimumParticipants")
    @NonNull
    public Integer minimumParticipants;

    @SerializedName("MaximumParticipants")
    @NonNull
    public Integer maximumParticipants;

    @SerializedName("Points")
    @NonNull
    public Integer points;

    /**
     * The constructor never sets the image, description or requirements, so they stay null unless
     * they are read from JSON or assigned later.
     */
    @SerializedName("TaskImage")
    @Nullable
    public Image taskImage;

    @SerializedName("Description")
    @Nullable
    public String description;

    @SerializedName("Requirements")
    @Nullable
    public String requirements;

    /**
     * ClubVolunteerTask.isTaskManager scans this list, so an empty list means nobody counts as a
     * manager of the task.
     */
    @SerializedName("TaskManager")
    @NonNull
    public List<ClubAttendee> taskManagerList;

    /**
     * These two permission flags are boxed Booleans, so they must be non-null before they are
     * unboxed in a condition.
     */
    @SerializedName("SubscriptionAllowed")
    @NonNull
    public Boolean subscriptionAllowed;

    @SerializedName("WithdrawAllowed")
    @NonNull
    public Boolean withdrawAllowed;

    /**
     * The two permission flags come before the manager list here, unlike the order of the fields.
     * The optional image and texts are not parameters.
     */
    public ClubVolunteerTaskEntity(@NonNull Integer volunteerTaskId, @NonNull String clubId, @NonNull String name, @NonNull String location, @NonNull Integer minimumParticipants, @NonNull Integer maximumParticipants, @NonNull Integer points, @NonNull Boolean subscriptionAllowed, @NonNull Boolean withdrawAllowed, @NonNull List<ClubAttendee> taskManagerList) {
        this.volunteerTaskId = volunteerTaskId;
        this.clubId = clubId;
        this.name = name;
        this.location = location;
        this.minimumParticipants = minimumParticipants;
        this.maximumParticipants = maximumParticipants;
        this.points = points;
        this.subscriptionAllowed = subscriptionAllowed;
        this.withdrawAllowed = withdrawAllowed;
        this.taskManagerList = taskManagerList;
    }
}
