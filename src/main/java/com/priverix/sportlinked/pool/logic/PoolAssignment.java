/*
 * Holds how a pool assignment is published, together with the teams placed in it. getSpecialText
 * turns the publish type and publish date into a user-facing notice, and isSameDay checks whether
 * the teams share one play day. TeamInPoolAssignment adds no behavior of its own and only passes
 * its team, club and sort data to the entity constructor.
 */
package com.priverix.sportlinked.pool.logic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.pool.datamodel.PoolAssignmentEntity;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.List;

public class PoolAssignment extends PoolAssignmentEntity {

    public PoolAssignment(@NonNull PublishType publishType,
                          @NonNull List<TeamInPoolAssignment> teamInPoolAssignmentList) {
        super(publishType, teamInPoolAssignmentList);
    }

    /**
     * Reads the publish type and date from the argument rather than from this object; only NONE
     * and POOL_ASSIGNMENT_ONLY produce text, and every other type returns an empty string.
     */
    public String getSpecialText(Context context, PoolAssignment poolAssignment) {
        if (poolAssignment.publishType == PublishType.NONE) {
            // A null, empty or infinite date selects the no-date message; otherwise the date is
            // shown with the pattern "EEEE d MMMM", a full weekday name, day number and full month
            // name.
            if (poolAssignment.publishDate != null && !poolAssignment.publishDate.isEmpty() && !DateUtil.isInfinite(poolAssignment.publishDate)) {
                return context.getString(R.string.poolassignment_publishdate_none, DateUtil.createClientDateString(poolAssignment.publishDate, "EEEE d MMMM"));
            } else {
                return context.getString(R.string.poolassignment_publishdate_none_no_date);
            }
        } else if (poolAssignment.publishType == PublishType.POOL_ASSIGNMENT_ONLY) {
            if (poolAssignment.publishDate != null && !poolAssignment.publishDate.isEmpty() && !DateUtil.isInfinite(poolAssignment.publishDate)) {
                return context.getString(R.string.poolassignment_publishdate_pool_assignment_only, DateUtil.createClientDateString(poolAssignment.publishDate, "EEEE d MMMM"));
            } else {
                return context.getString(R.string.poolassignment_publishdate_pool_assignment_no_date);
            }
        } else {
            return "";
        }
    }

    /**
     * Check if the pool assignment is on the same day for all teams ({@link TeamInPoolAssignment}).
     *
     * @return If for all teams the same day is set in the team assignment
     */
    public boolean isSameDay() {
        String lastUsedPlayday = null;
        for (TeamInPoolAssignment teamInPoolAssignment : teamInPoolAssignmentList) {
            // Comparing each entry with the previous one suffices, since equality carries along
            // the chain. A leading run of null play days is skipped because the check starts only
            // once a value is stored, so null, "MON", "MON" gives true, while "MON", null gives
            // false.
            if (lastUsedPlayday != null && !lastUsedPlayday.equals(teamInPoolAssignment.playDay)) {
                return false;
            }
            lastUsedPlayday = teamInPoolAssignment.playDay;
        }

        // List is empty or every day has the same
        return true;
    }

    public static class TeamInPoolAssignment extends TeamInPoolAssignmentEntity {

        public TeamInPoolAssignment(@NonNull String publicTeamId,
                                    @NonNull String teamCode,
                                    @NonNull String teamName,
                                    @NonNull String sportId,
                                    @NonNull String sportDescription,
                                    @NonNull Boolean localTeam,
                                    @NonNull TeamEntity.Gender gender,
                                    @NonNull Club club,
                                    @NonNull Double sortOrder) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club, sortOrder);
        }
    }
}
