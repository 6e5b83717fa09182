/*
 * Holds one black-out period as two server timestamp strings and lets callers edit either end by
 * date or by time of day. Each update parses the stored string into a Calendar, overwrites only
 * the given fields and writes it back as a server timestamp. Fields that are not passed keep their
 * old values. Only the start-date update moves the end so that it does not fall before the start.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialBlackOutDayEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Calendar;

public class OfficialBlackOutDay extends OfficialBlackOutDayEntity {
    public OfficialBlackOutDay(@NonNull String startDateTime, @NonNull String endDateTime) {
        super(startDateTime, endDateTime);
    }

    /**
     * The month follows Calendar numbering, where January is 0, and the old end's hour and minute
     * are kept.
     */
    public void updateEndDateTime(int year, int month, int day) {
        Calendar currentEndDateTime = Calendar.getInstance();
        currentEndDateTime.setTimeInMillis(DateUtil.toUnixTimestamp(this.endDateTime));

        currentEndDateTime.set(Calendar.YEAR, year);
        currentEndDateTime.set(Calendar.MONTH, month);
        currentEndDateTime.set(Calendar.DAY_OF_MONTH, day);

        this.endDateTime = DateUtil.createServerTimestampString(currentEndDateTime.getTimeInMillis());
    }

    public void updateStartDateTime(int year, int month, int day) {
        Calendar currentStartDateTime = Calendar.getInstance();
        currentStartDateTime.setTimeInMillis(DateUtil.toUnixTimestamp(this.startDateTime));

        currentStartDateTime.set(Calendar.YEAR, year);
        currentStartDateTime.set(Calendar.MONTH, month);
        currentStartDateTime.set(Calendar.DAY_OF_MONTH, day);

        // The check below compares the two timestamp strings as text, so it orders them by time
        // only when both use the same fixed-width format.
        this.startDateTime = DateUtil.createServerTimestampString(currentStartDateTime.getTimeInMillis());

        // Reset end date to start date if new start date is later than old end date
        if (this.startDateTime.compareTo(this.endDateTime) > 0) {
            // The end takes the whole start value, time included. For example, moving the start to
            // 12 May 14:00 when the end is 10 May 18:00 makes the end 12 May 14:00.
            this.endDateTime = this.startDateTime;
        }
    }

    /**
     * Keeps the end's date and sets only its hour, on a 0 to 23 scale, and its minute. Seconds and
     * milliseconds stay as they were parsed.
     */
    public void updateEndDateTime(Integer hourOfDay, Integer minute) {
        Calendar currentEndDateTime = Calendar.getInstance();
        currentEndDateTime.setTimeInMillis(DateUtil.toUnixTimestamp(this.endDateTime));

        currentEndDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        currentEndDateTime.set(Calendar.MINUTE, minute);

        this.endDateTime = DateUtil.createServerTimestampString(currentEndDateTime.getTimeInMillis());
    }

    public void updateStartDateTime(Integer hourOfDay, Integer minute) {
        Calendar currentStartDateTime = Calendar.getInstance();
        currentStartDateTime.setTimeInMillis(DateUtil.toUnixTimestamp(this.startDateTime));

        currentStartDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        currentStartDateTime.set(Calendar.MINUTE, minute);

        this.startDateTime = DateUtil.createServerTimestampString(currentStartDateTime.getTimeInMillis());
    }
}
