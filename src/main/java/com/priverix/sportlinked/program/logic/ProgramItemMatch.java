package com.priverix.sportlinked.program.logic;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.program.datamodel.ProgramItemMatchEntity;
import com.priverix.sportlinked.util.DateUtil;

public class ProgramItemMatch extends ProgramItemMatchEntity {

    /**
     * Set for the items of the secretary lists, see UserProgram.fullProgram.
     */
    public boolean isSecretary;

    /**
     * isSecretary starts false; callers set it after construction.
     */
    public ProgramItemMatch(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match) {
        super(timestamp, detailsKey, match);
    }

    public boolean inFuture() {
        // Judged by the start timestamp, not by any end time.
        return DateUtil.isFuture(timestamp);
    }

    /**
     * A match made locally (not a regular competition match) has a longer public id.
     */
    public boolean isLocal() {
        // Decided only by match.publicMatchId.
        return !Match.isRegularMatch(match.publicMatchId);
    }

    /**
     * The match's class and pool, e.g. "Heren 1-Poule A"; empty without a pool.
     */
    public String getDetailsLabel(Activity activity) {
        if (match.pool == null) {
            return "";
        }
        // For example, className "Heren 1" and poolName "Poule A" give "Heren 1-Poule A". A null
        // name part shows as "null".
        return match.pool.className + "-" + match.pool.poolName;
    }
}
