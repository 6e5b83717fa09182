/*
 * Converts between epoch milliseconds and strings in two conventions. Server strings use English
 * and fixed patterns; client strings use a settable locale; both use the CET zone. Pattern-based
 * formatting and parsing go through getDateFormat, which caches one SimpleDateFormat per pattern
 * and language. formatDate, parseTimestamp and toUnixTimestampClient are synchronized because they
 * share those cached instances. Bad input does not throw: parsing falls back to the current time
 * and formatting to a dash.
 */
package com.priverix.sportlinked.util;

import com.priverix.sportlinked.constants.Config;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateUtil {
    /**
     * These are durations in milliseconds; YEAR is a flat 365 days, with no leap day.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    public static final long WEEK = DAY * 7;
    public static final long YEAR = DAY * 365;

    /**
     * These are SimpleDateFormat patterns, and their names are printed in the locale that is
     * passed in, so MONTH gives a full month name in that language.
     */
    public static final String DAY_NUMBER = "d";
    public static final String DAY_NAME_SHORT = "E";
    public static final String MONTH = "MMMM";
    public static final String DAY_MONTH = "d MMMM";
    public static final String DAY_MONTH_YEAR = "d MMMM yyyy";
    public static final String DAY_MONTH_YEAR_SHORT = "d MMM yyyy";
    public static final String DAY_MONTH_YEAR_TIME = "d MMMM yyyy, HH:mm";
    public static final String TIME = "HH:mm";
    public static final String CLOCK_TIME = "HH:mm:ss";
    public static final String DAYNAME_DAY_MONTH_TIME = "EEEE d MMMM, HH:mm";
    public static final String DAYNAME_DAY_MONTH = "EEEE d MMMM";
    public static final String DAYNAME_DAY_MONTH_SHORT = "EEE d MMMM";
    public static final String DAYNAME_DAY_MONTH_SHORTEST = "EEE d MMM";
    public static final String DAYNAME_TIME = "EEEE HH:mm";

    public static Locale clientLocale = new Locale("nl");

    /**
     * Keyed by pattern plus language code, e.g. "HH:mm-nl"; the time zone is not part of the key.
     */
    public static final Map formatCache = new HashMap<String, SimpleDateFormat>();
    public static final Logger logger = Logger.getLogger(DateUtil.class.getName());

    /**
     * Any exception while formatting gives "-" instead of reaching the caller.
     */
    public synchronized static String formatDate(long date, String format, Locale locale, TimeZone timeZone) {
        try {
            return getDateFormat(format, locale, timeZone).format(new Date(date));
        } catch (Exception e) {
            return "-";
        }
    }

    public static String createClientDateString(long date, String format) {
        // The deprecated Date constructor adds 1900 to the year and counts months from 0, so the
        // cutoff lies in the year 9900; anything later prints as the infinity sign.
        if (date > new Date(8000, 1, 1).getTime()) {
            // Date is far in the future: Use infinity-symbol:
            return "\u221e";
        }
        return formatDate(date, format, DateUtil.getClientLocale(), DateUtil.getClientTimeZone());
    }

    /**
     * Only the yyyy-MM-dd head is read, because SimpleDateFormat.parse ignores trailing text, so a
     * full server timestamp loses its time of day here.
     */
    public static String createClientDateString(String date, String format) {
        return createClientDateString(toUnixTimestamp(date), format);
    }


    /**
     * Keeps the time of day by parsing the full yyyy-MM-dd'T'HH:mm:ssZ form.
     */
    public static String createClientTimestampString(String date, String format) {
        return createClientDateString(toUnixTimestampFromServerTimestamp(date), format);
    }

    public static String getClientWeekDay(int weekDayInteger) {
        Calendar calendar = Calendar.getInstance();
        // Moves today to the given weekday (Calendar.SUNDAY is 1); only the day name is printed,
        // so the week it falls in does not matter.
        calendar.set(Calendar.DAY_OF_WEEK, weekDayInteger);
        return DateUtil.createClientDateString(calendar.getTimeInMillis(), "EEEE");
    }

    public static String getClientWeekDay(String weekDay) {
        try {
            // Reads a short English day name such as "Mon", then prints the full day name in the
            // client locale; a string that fails to parse gives "".
            Date date = getDateFormat("EEE", getServerLocale(), getServerTimeZone()).parse(weekDay);
            return DateUtil.createClientDateString(date.getTime(), "EEEE");
        } catch (ParseException e) {
            logger.log(Level.WARNING, "", e);
            return "";
        }
    }

    public static String createServerDateString(long date) {
        return formatDate(date, "yyyy-MM-dd", getServerLocale(), getServerTimeZone());
    }

    /**
     * Z writes the zone offset in the form +0100, which toUnixTimestampFromServerTimestamp reads
     * back with the same pattern.
     */
    public static String createServerTimestampString(long date) {
        return formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ", getServerLocale(), getServerTimeZone());
    }

    public static String getServerWeekDay(int weekDayInteger) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, weekDayInteger);
        return getServerWeekDay(calendar.getTimeInMillis());
    }

    public static String getServerWeekDay(long date) {
        return formatDate(date, "EEE", getServerLocale(), getServerTimeZone());
    }

    public static Locale getClientLocale() {
        return clientLocale;
    }

    public static void setClientLocale(Locale locale) {
        clientLocale = locale;
    }

    public static TimeZone getClientTimeZone() {
        return TimeZone.getTimeZone("CET");
    }

    public static Locale getServerLocale() {
        return Locale.ENGLISH;
    }

    public static TimeZone getServerTimeZone() {
        return TimeZone.getTimeZone("CET");
    }

    public static SimpleDateFormat getDateFormat(String format, Locale locale, TimeZone timeZone) {
        final String key = format + "-" + locale.getLanguage();
        SimpleDateFormat dateFormat;
        if (formatCache.containsKey(key)) {
            dateFormat = ((SimpleDateFormat)formatCache.get(key));
        } else {
            dateFormat = new SimpleDateFormat(format, locale);
            // The zone is set only when an instance is first built; a later call with the same
            // pattern and language gets this instance and this zone.
            dateFormat.setTimeZone(timeZone);
            formatCache.put(key, dateFormat);
        }
        return dateFormat;
    }

    public static String formatTime(int hour, int minute, boolean isSeconds) {
        // Only the minute is padded: (9, 5, true) gives "9:05:00" and (14, 30, false) gives
        // "14:30".
        return hour + ":" + (minute < 10 ? "0" : "") + minute + (isSeconds ? ":00" :"") ;
    }

    public synchronized static long parseTimestamp(String timestamp, String format, String correctedTime) {
        try {
            Date date = getDateFormat(format, getServerLocale(), getServerTimeZone()).parse(timestamp);
            // A correctedTime of "01:30" moves the parsed moment forward 1 hour 30 minutes, and
            // "-02:00" moves it back 2 hours; a value without a colon is ignored.
            if (correctedTime != null && correctedTime.contains(":")) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.HOUR_OF_DAY, Integer.parseInt(correctedTime.split(":")[0]));
                cal.add(Calendar.MINUTE, Integer.parseInt(correctedTime.split(":")[1]));
                date = cal.getTime();
            }
            return date.getTime();
        } catch (Exception parseException) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Adds calendar months to now, so a negative month goes back, and returns the server timestamp
     * form.
     */
    public static String getCurrentTimePlusMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        return DateUtil.createServerTimestampString(calendar.getTimeInMillis());
    }

    public static String getFormattedTime(String time) {
        if(time == null) {
            return "00:00";
        }
        // Drops the last three characters, e.g. "14:30:00" becomes "14:30", so the input needs at
        // least three characters.
        return time.substring(0, time.length() - 3);
    }

    /**
     * True once at least months whole months have passed since time. In debug builds, hours
     * are compared instead, for quicker testing.
     */
    public static boolean hasMonthsPassed(long time, int months) {
        LocalDateTime dateTime = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime otherDateTime = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime();
        if(Config.isDebug()) {
            long hours = ChronoUnit.HOURS.between(dateTime, otherDateTime);
            return hours >= months;
        }
        // between counts only complete months, so a time one day short of a full month gives 0.
        final long difference = ChronoUnit.MONTHS.between(dateTime, otherDateTime);
        return difference >= months;
    }

    public static boolean isFuture(String serverTimestamp) {
        // Input that fails to parse becomes the current time, which is never later than the now
        // read afterwards, so it gives false.
        return toUnixTimestampFromServerTimestamp(serverTimestamp) > System.currentTimeMillis();
    }

    public static boolean isInfinite(String serverTimestamp) {
        // True only when the date part lies beyond the year-9900 cutoff in createClientDateString.
        return "\u221e".equals(createClientDateString(serverTimestamp, DAY_MONTH_YEAR));
    }

    public static boolean isSameDay(String date, String otherDate) {
        if (date == null || otherDate == null) {
            return false;
        }
        // Compares calendar days in the client zone; input that fails to parse counts as today.
        return createClientDateString(date, "yyyyMMdd").equals(createClientDateString(otherDate, "yyyyMMdd"));
    }

    public static Calendar minusHour(String timestamp, int hours) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the failure is logged and the calendar keeps the current time,
            // unshifted.
            SimpleDateFormat formatter = getDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", getServerLocale(), getServerTimeZone());
            Date date = formatter.parse(timestamp);
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, -hours);
        } catch (ParseException e) {
            logger.log(Level.SEVERE, "", e);
        }
        return calendar;
    }

    public static String toNavajoClockTime(int hours, int minutes) {
        // Both fields are zero-padded and ":00" seconds are always added: (9, 5) gives "09:05:00".
        StringBuilder str = new StringBuilder();
        if (hours < 10) {
            str.append("0");
        }
        str.append(hours);
        str.append(":");
        if (minutes < 10) {
            str.append("0");
        }
        str.append(minutes);
        str.append(":00");
        return str.toString();
    }

    public static long toUnixTimestamp(String date) {
        return parseTimestamp(date, "yyyy-MM-dd", null);
    }

    public static long toUnixTimestamp(String date, String correctedTime) {
        return parseTimestamp(date, "yyyy-MM-dd", correctedTime);
    }

    public synchronized static long toUnixTimestampClient(String date, String format) {
        try {
            // Parses in the client locale and zone, so any day or month names must be in the
            // client language; a failure gives the current time.
            return getDateFormat(format, getClientLocale(), getClientTimeZone()).parse(date).getTime();
        } catch (Exception parseException) {
            return System.currentTimeMillis();
        }
    }

    public static String getShortTimeString(long timestamp) {
        // Works in whole seconds and steps up by integer division: 90 000 ms ago gives 90 s, then
        // 1, so "1m"; 30 hours ago gives "1d"; any future timestamp gives "0s".
        long diff = (System.currentTimeMillis() - timestamp) / SECOND;
        if (diff < 60) {
            return Math.max(0, diff) + "s";
        }
        diff /= 60;
        if (diff < 60) {
            return diff + "m";
        }
        diff /= 60;
        if (diff < 24) {
            return diff + "h";
        }
        diff /= 24;
        return diff + "d";
    }

    public static long toUnixTimestampFromServerTimestamp(String date) {
        return parseTimestamp(date, "yyyy-MM-dd'T'HH:mm:ssZ", null);
    }

    public static long toUnixTimestampCustom(String date, String format) {
        return parseTimestamp(date, format, null);
    }
    
    public static long trunc(long millis) {
        // Characters that are not letters are copied literally, so this prints the day plus a
        // fixed midnight suffix; toUnixTimestamp reads back only the date, giving midnight CET of
        // that day.
        String dateString = getDateFormat("yyyy-MM-dd 00:00:00.000", getServerLocale(), getServerTimeZone()).format(new Date(millis));
        return toUnixTimestamp(dateString);
    }
}
