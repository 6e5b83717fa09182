/*
 * Gson-mapped, Serializable data for a pool assignment: how it is published, an optional publish
 * date and the teams placed in the pool. The nested TeamInPoolAssignmentEntity adds slot, day,
 * start time and a sort order to the shared Team fields.
 */
package com.priverix.sportlinked.pool.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.pool.logic.PoolAssignment;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoolAssignmentEntity implements Serializable
{
    @SerializedName("PublishType")
    @NonNull public PublishType publishType;

    /**
     * The constructor does not set this field, so it stays null unless filled from JSON.
     */
    @SerializedName("PublishDate")
    @Nullable public String publishDate;

    @SerializedName("TeamInPoolAssignment")
    @NonNull public List<PoolAssignment.TeamInPoolAssignment> teamInPoolAssignmentList;

    public PoolAssignmentEntity(
            @NonNull PublishType publishType,
            @NonNull List<PoolAssignment.TeamInPoolAssignment> teamInPoolAssignmentList)
    {
        this.publishType = publishType;
        this.teamInPoolAssignmentList = teamInPoolAssignmentList;
    }

    public enum PublishType {
        ALL,
        POOL_ASSIGNMENT_ONLY,
        NONE
    }

    static public class TeamInPoolAssignmentEntity extends Team implements Serializable
    {
        @SerializedName("SchemaSlot")
        @Nullable public String schemaSlot;

        @SerializedName("PlayDay")
        @Nullable public String playDay;

        @SerializedName("StartTime")
        @Nullable public String startTime;

        /**
         * A boxed Double required by the constructor. schemaSlot, playDay and startTime are left
         * null unless filled from JSON.
         */
        @SerializedName("SortOrder")
        @NonNull public Double sortOrder;

        public TeamInPoolAssignmentEntity(
                @NonNull String publicTeamId,
                @NonNull String teamCode,
                @NonNull String teamName,
                @NonNull String sportId,
                @NonNull String sportDescription,
                @NonNull Boolean localTeam,
                @NonNull TeamEntity.Gender gender,
                @NonNull Club club,
                @NonNull Double sortOrder)
        {
            // Team's constructor takes the shared identity, sport, gender and club values; only
            // sortOrder is stored in this class.
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.sortOrder = sortOrder;
        }
    }
}
