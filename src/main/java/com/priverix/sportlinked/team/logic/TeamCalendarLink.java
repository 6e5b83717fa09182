/*
 * Thin domain wrapper that passes a single calendar link string to TeamCalendarLinkEntity.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamCalendarLinkEntity;

public class TeamCalendarLink extends TeamCalendarLinkEntity {

    public TeamCalendarLink(@NonNull String calendarLink) {
        super(calendarLink);
    }
}
