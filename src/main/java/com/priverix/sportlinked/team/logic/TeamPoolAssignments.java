/*
 * Team pool assignments with helpers for publish-based display. getSortedTeamPoolListByPublishType
 * filters the pools, orders them by publish date and then by publish type, and the static helpers
 * read or test the publish type and date of one pool's assignment.
 */
package com.priverix.sportlinked.team.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.pool.datamodel.PoolAssignmentEntity;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.team.datamodel.TeamPoolAssignmentsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.List;

import unnamed.PoolPublishFilter;
import unnamed.PublishTypeKeyExtractor;

public class TeamPoolAssignments extends TeamPoolAssignmentsEntity {

    public TeamPoolAssignments(@NonNull List<TeamPool> teamPoolList) {
        super(teamPoolList);
    }

    /**
     * Stream.sorted is stable on this ordered list stream, so the second sort groups pools by
     * publish type key while keeping the date order from the first inside each group; swapping the
     * two sorts would lose that.
     */
    public List<TeamPool> getSortedTeamPoolListByPublishType(){

        return  this.teamPoolList.stream()
                .filter(new PoolPublishFilter())
                .sorted((teamPool1, teamPool2) -> comparePublishDates(teamPool1, teamPool2))
                .sorted(Comparator.comparing(new PublishTypeKeyExtractor()))
                .collect(Collectors.toList());
    }

    public static class TeamPool extends TeamPoolAssignmentsEntity.TeamPoolEntity {

        public TeamPool(@NonNull PoolEntity.CompetitionKind competitionKind, @NonNull String className, @NonNull Integer poolId, @NonNull String poolName, @NonNull Long sortOrder, @NonNull PoolAssignment poolAssignment) {
            super(competitionKind, className, poolId, poolName, sortOrder, poolAssignment);
        }
    }

    public static PoolAssignmentEntity.PublishType getPublishType(TeamPoolAssignments.TeamPool teamPool){
        return getPublishTypeValue(teamPool);
    }

    /**
     * Restricted means any publish type other than ALL, a null type included.
     */
    public static boolean isPublishRestricted(TeamPool teamPool) {
        return hasRestrictedPublish(teamPool);
    }

    public static boolean hasRestrictedPublish(TeamPool teamPoolItem) {
        return teamPoolItem.poolAssignment.publishType != PoolAssignmentEntity.PublishType.ALL;
    }

    public static int comparePublishDates(TeamPool teamPool1, TeamPool teamPool2) {
        String publishDate1 = teamPool1.poolAssignment.publishDate;
        String publishDate2 = teamPool2.poolAssignment.publishDate;

        // Pools with an empty date come before pools with a date; two empty dates count as equal.
        if(!TextUtils.isEmpty(publishDate1) && !TextUtils.isEmpty(publishDate2)) {
            // Both dates present: each is parsed to a Unix timestamp and the earlier sorts first.
            return Long.compare(DateUtil.toUnixTimestamp(publishDate1), DateUtil.toUnixTimestamp(publishDate2));
        }
        // At least one date is empty here; e.g. an empty first date and a set second gives
        // Boolean.compare(false, true) = -1.
        return Boolean.compare(!TextUtils.isEmpty(publishDate1), !TextUtils.isEmpty(publishDate2));
    }

    public static PoolAssignmentEntity.PublishType getPublishTypeValue(TeamPoolAssignments.TeamPool teamPoolItem) {
        return teamPoolItem.poolAssignment.publishType;
    }




}
