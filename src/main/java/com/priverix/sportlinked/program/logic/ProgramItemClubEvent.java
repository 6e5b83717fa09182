/*
 * A plain data holder for a club event. Gson fills it by JSON key, and ordering and day grouping
 * use the start timestamp inherited from ProgramItem.
 */
package com.priverix.sportlinked.program.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A club event in a program; read straight from JSON, there is no separate entity class.
 */
public class ProgramItemClubEvent extends ProgramItem {

    /**
     * End of the event; the inherited timestamp holds the start, and only the start is used for
     * sorting.
     */
    @SerializedName("EndTimestamp")
    @NonNull
    public String endTimestamp;

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("ClubId")
    @NonNull
    public String clubId;

    @SerializedName("EventUID")
    @NonNull
    public String eventUID;

    /**
     * Boxed like the flags below, so a key missing from the JSON leaves null despite the NonNull
     * mark.
     */
    @SerializedName("CalendarId")
    @NonNull
    public Integer calendarId;

    /**
     * The key must match the server's spelling exactly, or Gson leaves the field unset.
     */
    @SerializedName("HasAttendence")
    @NonNull
    public Boolean hasAttendence;

    @SerializedName("EverybodyInvited")
    @NonNull
    public Boolean everybodyInvited;

    @SerializedName("IsAllDay")
    @NonNull
    public Boolean isAllDay;

    /**
     * Location, url and remarks may be absent in the JSON and are then null.
     */
    @SerializedName("Location")
    @Nullable
    public String location;

    @SerializedName("Url")
    @Nullable
    public String url;

    @SerializedName("Remarks")
    @Nullable
    public String remarks;

    /**
     * Leaves location, url and remarks null; they only get values when read from JSON or assigned
     * afterwards.
     */
    public ProgramItemClubEvent(@NonNull String timestamp, @NonNull String detailsKey, @NonNull String endTimestamp,
                                @NonNull String name, @NonNull String clubId, @NonNull String eventUID,
                                @NonNull Integer calendarId, @NonNull Boolean hasAttendence,
                                @NonNull Boolean everybodyInvited, @NonNull Boolean isAllDay) {
        super(timestamp, detailsKey);
        this.endTimestamp = endTimestamp;
        this.name = name;
        this.clubId = clubId;
        this.eventUID = eventUID;
        this.calendarId = calendarId;
        this.hasAttendence = hasAttendence;
        this.everybodyInvited = everybodyInvited;
        this.isAllDay = isAllDay;
    }
}
