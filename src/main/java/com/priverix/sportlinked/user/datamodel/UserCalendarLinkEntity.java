/*
 * Gson-mapped holder for one calendar link string under the CalendarLink key; the constructor
 * requires a non-null link.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCalendarLinkEntity implements Serializable {

    @SerializedName("CalendarLink")
    @NonNull
    public String calendarLink;

    public UserCalendarLinkEntity(@NonNull String calendarLink) {
        this.calendarLink = calendarLink;
    }
}
