/*
 * Logic-layer period record plus a table of int period ids. The ids fall into blocks: halves,
 * periods, breaks and extensions from 10 to 22, innings from 23 to 56, quarters from 61 to 64, NBB
 * periods from 65 to 72 and their extensions from 73 to 77. Several names are aliases for one
 * value, so any code that compares period ids must treat those names as the same period.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity;

public class MatchPeriod extends MatchPeriodEntity {

    /**
     * All seven values go straight to the entity; the annotations only declare that none should be
     * null.
     */
    public MatchPeriod(
            @NonNull Integer periodId,
            @NonNull String description,
            @NonNull Boolean isExtraTime,
            @NonNull Boolean isPenaltyTime,
            @NonNull Boolean isPlayPeriod,
            @NonNull Integer playTime,
            @NonNull Boolean hide
    ) {
        super(periodId, description, isExtraTime, isPenaltyTime, isPlayPeriod, playTime, hide);
    }

    /**
     * Sentinel for no period; it is the only negative id here.
     */
    public static final int EMPTY                      = -1;
    public static final int PENALTY_SHOOTOUT           = 17;
    /**
     * PENALTY and SHOOTOUT both equal PENALTY_SHOOTOUT (17). Because the values are equal, two of
     * these names cannot appear as case labels in the same switch.
     */
    public static final int PENALTY                    = PENALTY_SHOOTOUT;
    public static final int START                      = 10;
    public static final int SHOOTOUT                   = PENALTY_SHOOTOUT;

    public static final int FIRST_HALF                 = 11;
    /**
     * First-half innings are odd numbers: the nth inning is 21 + 2n, so the 1st is 23 and the 16th
     * is 53.
     */
    public static final int FIRST_HALF_1ST_INNING      = FIRST_HALF + 12; // 23
    public static final int FIRST_HALF_2ND_INNING      = FIRST_HALF + 14; // 25
    public static final int FIRST_HALF_3RD_INNING      = FIRST_HALF + 16; // 27
    public static final int FIRST_HALF_4TH_INNING      = FIRST_HALF + 18; // 29
    public static final int FIRST_HALF_5TH_INNING      = FIRST_HALF + 20; // 31
    public static final int FIRST_HALF_6TH_INNING      = FIRST_HALF + 22; // 33
    public static final int FIRST_HALF_7TH_INNING      = FIRST_HALF + 24; // 35
    public static final int FIRST_HALF_8TH_INNING      = FIRST_HALF + 26; // 37
    public static final int FIRST_HALF_9TH_INNING      = FIRST_HALF + 28; // 39
    public static final int FIRST_HALF_10TH_INNING     = FIRST_HALF + 30; // 41
    public static final int FIRST_HALF_11TH_INNING     = FIRST_HALF + 32; // 43
    public static final int FIRST_HALF_12TH_INNING     = FIRST_HALF + 34; // 45
    public static final int FIRST_HALF_13TH_INNING     = FIRST_HALF + 36; // 47
    public static final int FIRST_HALF_14TH_INNING     = FIRST_HALF + 38; // 49
    public static final int FIRST_HALF_15TH_INNING     = FIRST_HALF + 40; // 51
    public static final int FIRST_HALF_16TH_INNING     = FIRST_HALF + 42; // 53
    /**
     * Follows the 16th first-half inning (53) with the next odd value.
     */
    public static final int FIRST_HALF_EXTENSION       = FIRST_HALF + 44; // 55
    public static final int SECOND_HALF                = 13;
    /**
     * Second-half innings are even numbers: the nth inning is 22 + 2n, so the 1st is 24, one above
     * its first-half partner.
     */
    public static final int SECOND_HALF_1ST_INNING     = SECOND_HALF + 11; // 24
    public static final int SECOND_HALF_2ND_INNING     = SECOND_HALF + 13; // 26
    public static final int SECOND_HALF_3RD_INNING     = SECOND_HALF + 15; // 28
    public static final int SECOND_HALF_4TH_INNING     = SECOND_HALF + 17; // 30
    public static final int SECOND_HALF_5TH_INNING     = SECOND_HALF + 19; // 32
    public static final int SECOND_HALF_6TH_INNING     = SECOND_HALF + 21; // 34
    public static final int SECOND_HALF_7TH_INNING     = SECOND_HALF + 23; // 36
    public static final int SECOND_HALF_8TH_INNING     = SECOND_HALF + 25; // 38
    public static final int SECOND_HALF_9TH_INNING     = SECOND_HALF + 27; // 40
    public static final int SECOND_HALF_10TH_INNING    = SECOND_HALF + 29; // 42
    public static final int SECOND_HALF_11TH_INNING    = SECOND_HALF + 31; // 44
    public static final int SECOND_HALF_12TH_INNING    = SECOND_HALF + 33; // 46
    public static final int SECOND_HALF_13TH_INNING    = SECOND_HALF + 35; // 48
    public static final int SECOND_HALF_14TH_INNING    = SECOND_HALF + 37; // 50
    public static final int SECOND_HALF_15TH_INNING    = SECOND_HALF + 39; // 52
    public static final int SECOND_HALF_16TH_INNING    = SECOND_HALF + 41; // 54
    /**
     * Even counterpart of FIRST_HALF_EXTENSION (55), closing the inning block at 56.
     */
    public static final int SECOND_HALF_EXTENSION      = SECOND_HALF + 43; // 56

    /**
     * These have the same values as FIRST_HALF (11) and SECOND_HALF (13), so a period id cannot
     * tell a half from one of these periods.
     */
    public static final int FIRST_PERIOD               = 11;
    public static final int SECOND_PERIOD              = 13;

    /**
     * The quarters are consecutive, from 61 to 64.
     */
    public static final int FIRST_QUARTER              = 61;
    /**
     * Each NBB period is its quarter plus 4, which gives a run from 65 to 72.
     */
    public static final int FIRST_PERIOD_NBB           = FIRST_QUARTER + 4;  // 65
    /**
     * Each extension is 12 above its quarter, which gives 73 to 77.
     */
    public static final int FIRST_PERIOD_EXTENSION     = FIRST_QUARTER + 12; // 73
    public static final int SECOND_QUARTER             = FIRST_QUARTER + 1;
    public static final int SECOND_PERIOD_NBB          = SECOND_QUARTER + 4;  // 66
    public static final int SECOND_PERIOD_EXTENSION    = SECOND_QUARTER + 12; // 74
    public static final int THIRD_QUARTER              = FIRST_QUARTER + 2;
    public static final int THIRD_PERIOD_NBB           = THIRD_QUARTER + 4;  // 67
    public static final int THIRD_PERIOD_EXTENSION     = THIRD_QUARTER + 12; // 75
    public static final int FOURTH_QUARTER             = FIRST_QUARTER + 3;
    public static final int FOURTH_PERIOD_NBB          = FOURTH_QUARTER + 4;  // 68
    public static final int FOURTH_PERIOD_EXTENSION    = FOURTH_QUARTER + 12; // 76
    /**
     * Periods five to eight have no quarter of their own, so they count on from FOURTH_QUARTER
     * (64).
     */
    public static final int FIFTH_PERIOD_NBB           = FOURTH_QUARTER + 5;  // 69
    public static final int FIFTH_PERIOD_EXTENSION     = FOURTH_QUARTER + 13; // 77
    public static final int SIXTH_PERIOD_NBB           = FOURTH_QUARTER + 6;  // 70
    public static final int SEVENTH_PERIOD_NBB         = FOURTH_QUARTER + 7;  // 71
    public static final int EIGHTH_PERIOD_NBB          = FOURTH_QUARTER + 8;  // 72

    /**
     * THIRD_PERIOD and FOURTH_PERIOD use 19 and 20, apart from the 11 and 13 used by the first two
     * periods.
     */
    public static final int THIRD_PERIOD               = 19;

    public static final int FOURTH_PERIOD              = THIRD_PERIOD + 1;
    public static final int BREAK                      = 12;
    /**
     * SECOND_BREAK is BREAK (12), the value between FIRST_HALF and SECOND_HALF, while FIRST_BREAK
     * and THIRD_BREAK use 21 and 22.
     */
    public static final int SECOND_BREAK               = BREAK;
    public static final int FIRST_BREAK                = 21;

    public static final int THIRD_BREAK                = 22;

    /**
     * The extension and end ids, 14 to 16, fill the gap between SECOND_HALF (13) and
     * PENALTY_SHOOTOUT (17).
     */
    public static final int FIRST_EXTENSION            = 15;
    public static final int SECOND_EXTENSION           = 16;
    public static final int END                        = 14;
}
