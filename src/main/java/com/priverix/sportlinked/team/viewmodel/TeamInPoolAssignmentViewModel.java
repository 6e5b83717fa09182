/*
 * Team model for a pool assignment that adds the schema slot and a preferred time label.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.util.DateUtil;

public class TeamInPoolAssignmentViewModel extends TeamViewModel {
    public final String schemaSlot;
    public final String preferredTime;

    public TeamInPoolAssignmentViewModel(PoolAssignment.TeamInPoolAssignment team, Context context, boolean timeVisible, boolean showClub) {
        super(team, context, showClub);

        schemaSlot = team.schemaSlot;
        // With timeVisible, this is the start time plus the hour string, or empty when there is no
        // start time; otherwise it is the weekday of the play day.
        preferredTime = timeVisible ? team.startTime == null ? "" : DateUtil.getFormattedTime(team.startTime) + " " + context.getString(R.string.hour) : DateUtil.getClientWeekDay(team.playDay);
    }

    public String getPreferredTime() {
        return preferredTime;
    }

    public String getSchemaSlot() {
        return schemaSlot;
    }
}
