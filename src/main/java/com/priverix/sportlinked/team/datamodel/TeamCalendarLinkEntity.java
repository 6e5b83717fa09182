/*
 * Holds one team calendar link, read from or written to JSON under the key CalendarLink, and can
 * also go through Java serialization.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamCalendarLinkEntity
		implements Serializable {

	@SerializedName("CalendarLink")
	@NonNull
	public String calendarLink;

	public TeamCalendarLinkEntity(@NonNull String calendarLink) {
		this.calendarLink = calendarLink;
	}
}
