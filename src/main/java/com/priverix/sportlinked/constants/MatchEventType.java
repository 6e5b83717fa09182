/*
 * Maps the integer event codes of match data to a display label, an icon, and optional tint and
 * background colours. It also answers two rule lookups: the length of a time penalty and whether a
 * charge code is needed. Callers turn a raw code into a constant with fromCode and then read its
 * resources. Any value of -1 must be checked before it is used as a resource id.
 */
package com.priverix.sportlinked.constants;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.priverix.sportlinked.R;

/**
 * The kinds of match event, each with its Sportlink TypeOfEvent code, its label and its icon;
 * -1 means no icon or no tint.
 */
public enum MatchEventType {
    /**
     * Codes run from 1 to 37 in declaration order, but fromCode matches on the stored code, so
     * reordering constants does not change lookups, while changing a code does.
     */
    GOAL(1, R.string.match_event_goal, R.drawable.ic_ball, -1),
    /**
     * Shares the ball icon with GOAL; only the invalid tint tells the two apart.
     */
    OWN_GOAL(2, R.string.match_event_own_goal, R.drawable.ic_ball, R.color.invalid),
    PENALTY_HIT(3, R.string.match_event_penalty_hit, R.drawable.ic_ball, -1),
    /**
     * Same ball icon again, greyed by the disabled tint.
     */
    PENALTY_MISSED(4, R.string.match_event_penalty_missed, R.drawable.ic_ball, R.color.disabled),
    YELLOW(5, R.string.match_event_yellow, R.drawable.ic_eventyellowcard, -1),
    RED(6, R.string.match_event_red, R.drawable.ic_eventredcard, -1),
    GREEN(7, R.string.match_event_green, R.drawable.ic_eventgreencard, -1),
    YELLOW_CAPTAIN(8, R.string.match_event_yellow_captain, R.drawable.ic_eventyellowcaptaincard, -1),
    SUBSTITUTE(9, R.string.match_event_substitute, R.drawable.ic_substitute_in, -1),
    CAPTAIN_SUBSTITUTE(10, R.string.match_event_captain_substitute, R.drawable.ic_substitute_in, -1),
    TWO_MINUTES(11, R.string.match_event_two_minutes, R.drawable.ic_hand2fingers, -1),
    /**
     * No icon, so callers must skip setting an image when getEventImage returns -1.
     */
    TIMEOUT(12, R.string.match_event_timeout, -1, -1),
    TWO_POINTS(13, R.string.match_event_two_points, R.drawable.ic_ball_fg, -1),
    THREE_POINTS(14, R.string.match_event_three_points, R.drawable.ic_ball_3p, -1),
    FREE_THROW(15, R.string.match_event_free_throw, R.drawable.ic_ball_ft, -1),
    /**
     * Same icon as FREE_THROW, told apart by the disabled tint.
     */
    FAILED_FREE_THROW(16, R.string.match_event_failed_free_throw, R.drawable.ic_ball_ft, R.color.disabled),
    PERSONAL_FOUL(17, R.string.match_event_personal_foul, R.drawable.ic_eventfault, -1),
    PERSONAL_FOUL_1(18, R.string.match_event_personal_foul_1, R.drawable.ic_eventfault, -1),
    PERSONAL_FOUL_2(19, R.string.match_event_personal_foul_2, R.drawable.ic_eventfault, -1),
    PERSONAL_FOUL_3(20, R.string.match_event_personal_foul_3, R.drawable.ic_eventfault, -1),
    TECHNICAL_FOUL(21, R.string.match_event_technical_foul, R.drawable.ic_eventfault, R.color.technical_foul),
    TECHNICAL_FOUL_COACH(22, R.string.match_event_technical_foul_coach, R.drawable.ic_eventfault, R.color.technical_foul),
    TECHNICAL_FOUL_BENCH(23, R.string.match_event_technical_foul_bench, R.drawable.ic_eventfault, R.color.technical_foul),
    TECHNICAL_FOUL_BENCH_2(24, R.string.match_event_technical_foul_bench_2, R.drawable.ic_eventfault, R.color.technical_foul),
    UNSPORTSMAN_LIKE_CONDUCT(25, R.string.match_event_unsportsman_like_conduct, R.drawable.ic_eventfault, R.color.technical_foul),
    DISQUALIFICATION(26, R.string.match_event_disqualification, R.drawable.ic_eventredcard, -1),
    FIGHTING(27, R.string.match_event_fighting, R.drawable.ic_eventredcard, -1),
    DISCIPLINE_CASE(28, R.string.match_event_discipline_case, -1, -1),
    S(29, R.string.match_event_s, R.drawable.ic_eventfault, -1),
    U20(30, R.string.match_event_u20, R.drawable.ic_eventfault, -1),
    U20S(31, R.string.match_event_u20s, R.drawable.ic_eventfault, -1),
    UMV(32, R.string.match_event_umv, R.drawable.ic_eventfault, R.color.invalid),
    SUMV(33, R.string.match_event_sumv, R.drawable.ic_eventfault, R.color.invalid),
    UMV4(34, R.string.match_event_umv4, R.drawable.ic_eventfault, R.color.invalid),
    CAP_NUMBER_CHANGE(35, R.string.match_event_cap_number_change, -1, -1),
    INJURY(36, R.string.match_event_injury, -1, -1),
    END_OF_MATCH(37, R.string.match_event_end_of_match, -1, -1);

    private final int sportlinkCode;
    @StringRes
    private final int textId;
    @DrawableRes
    private final int eventImage;
    @ColorRes
    private final int eventImageTintColor;

    /**
     * The tint is separate from getBackgroundColorId: RED has no tint but an invalid background,
     * while OWN_GOAL has an invalid tint but no background.
     */
    MatchEventType(int sportlinkCode, @StringRes int textId, @DrawableRes int eventImage, @ColorRes int eventImageTintColor) {
        this.sportlinkCode = sportlinkCode;
        this.textId = textId;
        this.eventImage = eventImage;
        this.eventImageTintColor = eventImageTintColor;
    }

    /**
     * Returns null for a null or unknown code.
     */
    @Nullable
    public static MatchEventType fromCode(@Nullable Integer typeOfEvent) {
        // A null code skips the loop; otherwise the method scans all 37 constants in order.
        if (typeOfEvent != null) {
            for (MatchEventType type : values()) {
                // The Integer is unboxed for ==, so codes compare by value; e.g. fromCode(6)
                // returns RED and fromCode(38) falls through to null.
                if (type.sportlinkCode == typeOfEvent) {
                    return type;
                }
            }
        }
        return null;
    }

    public int getSportlinkCode() {
        return sportlinkCode;
    }

    @StringRes
    public int getTextId() {
        return textId;
    }

    @DrawableRes
    public int getEventImage() {
        return eventImage;
    }

    @ColorRes
    public int getEventImageTintColor() {
        return eventImageTintColor;
    }

    /**
     * Colour behind the event's icon in the live views; -1 means none.
     */
    @ColorRes
    public int getBackgroundColorId() {
        // Only cards and the foul-like events get a colour; e.g. YELLOW_CAPTAIN returns alert and
        // TWO_MINUTES returns -1, so callers must check for -1 before using the id.
        switch (this) {
            case YELLOW:
            case YELLOW_CAPTAIN:
                return R.color.alert;
            case RED:
            case DISQUALIFICATION:
            case FIGHTING:
                return R.color.invalid;
            case GREEN:
                return R.color.valid;
            case TECHNICAL_FOUL:
            case TECHNICAL_FOUL_COACH:
            case TECHNICAL_FOUL_BENCH:
            case TECHNICAL_FOUL_BENCH_2:
            case UNSPORTSMAN_LIKE_CONDUCT:
                return R.color.technical_foul;
            default:
                return -1;
        }
    }

    /**
     * Seconds a player sits out for a time penalty; 0 for events without one.
     */
    public int getPenaltyTime() {
        // e.g. TWO_MINUTES gives 120 seconds and UMV4 gives 240; U20 and U20S share 20.
        switch (this) {
            case TWO_MINUTES:
                return 120;
            case U20:
            case U20S:
                return 20;
            case UMV4:
                return 240;
            default:
                return 0;
        }
    }

    /**
     * Cards and time penalties are registered with a charge code.
     */
    public boolean needsChargeCode() {
        // Exactly these five constants return true; of them, only TWO_MINUTES also has a
        // getPenaltyTime above 0.
        switch (this) {
            case GREEN:
            case YELLOW:
            case YELLOW_CAPTAIN:
            case RED:
            case TWO_MINUTES:
                return true;
            default:
                return false;
        }
    }
}
