/*
 * Logic-layer value holding the user's calendar link string, passed unchanged to
 * UserCalendarLinkEntity.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.UserCalendarLinkEntity;

public class UserCalendarLink extends UserCalendarLinkEntity
{
    public UserCalendarLink(@NonNull String calendarLink)
    {
        super(calendarLink);
    }
}
