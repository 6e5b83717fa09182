/*
 * A Gson-mapped data holder for one team's task overview of a match, serialized under the JSON
 * keys in the SerializedName annotations. The outer object holds the match and team ids, the
 * presence-lock flags, a list of task definitions and a list of attendees. The nested entity types
 * describe a task (with its options and allowed statuses) and an attendee (a Person plus per-task
 * state). No method here reads or changes state: each constructor stores its arguments, and the
 * nullable fields it does not take stay null until deserialization or a caller fills them.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchPresenceState;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchTeamTaskOverviewEntity implements Serializable {
    @SerializedName("PublicMatchId")
    public @NonNull
    String publicMatchId;
    @SerializedName("PublicTeamId")
    public @NonNull
    String publicTeamId;
    @SerializedName("IsPresenceLocked")
    public @NonNull
    Boolean isPresenceLocked;
    /**
     * The only nullable field of the outer type, and the constructor does not set it, so it stays
     * null unless the JSON carries the key or a caller assigns it; check for null before unboxing
     * it.
     */
    @SerializedName("HasPresenceShareOption")
    public @Nullable
    Boolean hasPresenceShareOption;
    /**
     * This list and the attendee list below are typed with MatchTeamTaskOverview's nested types,
     * not the entity classes declared in this file, so those are the types Gson builds when it
     * reads these keys.
     */
    @SerializedName("TaskInfo")
    public @NonNull
    List<MatchTeamTaskOverview.TaskInfo> taskInfoList;
    @SerializedName("TeamPersonAttendee")
    public @NonNull
    List<MatchTeamTaskOverview.TeamPersonAttendee> teamPersonAttendeeList;

    /**
     * Stores the given references as they are, with no copy and no null check. The androidx
     * NonNull annotations only guide lint and are not enforced at runtime.
     */
    public MatchTeamTaskOverviewEntity(
            @NonNull String publicMatchId,
            @NonNull String publicTeamId,
            @NonNull Boolean isPresenceLocked,
            @NonNull List<MatchTeamTaskOverview.TaskInfo> taskInfoList,
            @NonNull List<MatchTeamTaskOverview.TeamPersonAttendee> teamPersonAttendeeList
    ) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.isPresenceLocked = isPresenceLocked;
        this.taskInfoList = taskInfoList;
        this.teamPersonAttendeeList = teamPersonAttendeeList;
    }

    /**
     * One task definition for the team, with assignment limits, display texts, options and the
     * statuses a person's assignment may take.
     */
    public static class TaskInfoEntity implements Serializable {
        @SerializedName("TeamTaskId")
        public @NonNull
        String teamTaskId;
        @SerializedName("TaskTitle")
        public @NonNull
        String taskTitle;
        /**
         * The required and maximum assignment counts are boxed and stored as given; nothing here
         * compares them or rejects negative values.
         */
        @SerializedName("RequiredAssignments")
        public @NonNull
        Integer requiredAssignments;
        @SerializedName("MaxAssignments")
        public @NonNull
        Integer maxAssignments;
        @SerializedName("IsLocked")
        public @NonNull
        Boolean isLocked;
        /**
         * This field and the next four display fields are nullable and not set by the constructor,
         * so they stay null unless filled from JSON.
         */
        @SerializedName("TaskIcon")
        public @Nullable
        String taskIcon;
        @SerializedName("TaskImage")
        public @Nullable
        String taskImage;
        @SerializedName("AdZone")
        public @Nullable
        String adZone;
        @SerializedName("TaskActionLabel")
        public @Nullable
        String taskActionLabel;
        @SerializedName("TaskActionLabelSubtitle")
        public @Nullable
        String taskActionLabelSubtitle;
        /**
         * Typed with MatchTeamTaskOverview.TaskInfo's nested types rather than the
         * TaskOptionsEntity and AllowedTaskStatusEntity classes below.
         */
        @SerializedName("TaskOptions")
        public @NonNull
        MatchTeamTaskOverview.TaskInfo.TaskOptions taskOptions;
        @SerializedName("AllowedTaskStatus")
        public @NonNull
        List<MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus> allowedTaskStatusList;

        public TaskInfoEntity(
                @NonNull String teamTaskId,
                @NonNull String taskTitle,
                @NonNull Integer requiredAssignments,
                @NonNull Integer maxAssignments,
                @NonNull Boolean isLocked,
                @NonNull MatchTeamTaskOverview.TaskInfo.TaskOptions taskOptions,
                @NonNull List<MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus> allowedTaskStatusList
        ) {
            this.teamTaskId = teamTaskId;
            this.taskTitle = taskTitle;
            this.requiredAssignments = requiredAssignments;
            this.maxAssignments = maxAssignments;
            this.isLocked = isLocked;
            this.taskOptions = taskOptions;
            this.allowedTaskStatusList = allowedTaskStatusList;
        }

        public static class TaskOptionsEntity implements Serializable {
            @SerializedName("HasLockOption")
            public @NonNull
            Boolean hasLockOption;
            @SerializedName("HasShareOption")
            public @NonNull
            Boolean hasShareOption;
            @SerializedName("HasManageOverview")
            public @NonNull
            Boolean hasManageOverview;
            @SerializedName("ActivateAutoPlanner")
            public @NonNull
            Boolean activateAutoPlanner;

            /**
             * The parameter order (share, manage, lock, auto planner) differs from the field order
             * (lock, share, manage, auto planner). For example, new TaskOptionsEntity(true, false,
             * false, false) sets hasShareOption to true and hasLockOption to false.
             */
            public TaskOptionsEntity(
                    @NonNull Boolean hasShareOption,
                    @NonNull Boolean hasManageOverview,
                    @NonNull Boolean hasLockOption,
                    @NonNull Boolean activateAutoPlanner
            ) {
                this.hasLockOption = hasLockOption;
                this.hasShareOption = hasShareOption;
                this.hasManageOverview = hasManageOverview;
                this.activateAutoPlanner = activateAutoPlanner;
            }
        }

        /**
         * One status a task assignment may take. The constructor leaves statusDescription and
         * statusIcon null.
         */
        public static class AllowedTaskStatusEntity implements Serializable {
            @SerializedName("Status")
            public @NonNull
            String status;
            @SerializedName("IsDefault")
            public @NonNull
            Boolean isDefault;
            @SerializedName("IsCounted")
            public @NonNull
            Boolean isCounted;
            @SerializedName("StatusDescription")
            public @Nullable
            String statusDescription;
            @SerializedName("StatusIcon")
            public @Nullable
            String statusIcon;

            public AllowedTaskStatusEntity(
                    @NonNull String status,
                    @NonNull Boolean isDefault,
                    @NonNull Boolean isCounted
            ) {
                this.status = status;
                this.isDefault = isDefault;
                this.isCounted = isCounted;
            }
        }
    }

    /**
     * An attendee inherits its identity fields from Person and adds team rights, presence state
     * and one state entry per task.
     */
    public static class TeamPersonAttendeeEntity extends Person implements Serializable {
        @SerializedName("HasTeamAdminRights")
        public @NonNull
        Boolean hasTeamAdminRights;
        @SerializedName("IsCurrentUser")
        public @NonNull
        Boolean isCurrentUser;
        @SerializedName("IsPlayer")
        public @NonNull
        Boolean isPlayer;
        @SerializedName("MatchPresenceState")
        public @NonNull
        MatchPresenceState matchPresenceState;
        /**
         * Each entry carries a TeamTaskId, the same JSON key that identifies a task in
         * TaskInfoEntity.
         */
        @SerializedName("TeamTaskState")
        public @NonNull
        List<MatchTeamTaskOverview.TeamPersonAttendee.TeamTaskState> teamTaskStateList;

        public TeamPersonAttendeeEntity(
                @NonNull String personId,
                @NonNull String lastName,
                @NonNull PersonEntity.Gender gender,
                @NonNull PersonEntity.PrivacyLevel privacyLevel,
                @NonNull PersonEntity.RelationType relationType,
                @NonNull Boolean hasTeamAdminRights,
                @NonNull Boolean isCurrentUser,
                @NonNull Boolean isPlayer,
                @NonNull MatchPresenceState matchPresenceState,
                @NonNull List<MatchTeamTaskOverview.TeamPersonAttendee.TeamTaskState> teamTaskStateList
        ) {
            // The super call must come first. It passes the five identity values Person's
            // constructor takes; any other Person fields are left to Person itself.
            super(personId, lastName, gender, privacyLevel, relationType);

            this.hasTeamAdminRights = hasTeamAdminRights;
            this.isCurrentUser = isCurrentUser;
            this.isPlayer = isPlayer;
            this.matchPresenceState = matchPresenceState;
            this.teamTaskStateList = teamTaskStateList;
        }

        /**
         * The state of one person for one task. The constructor leaves status and assignedBy null,
         * which can mean no value has been set yet.
         */
        public static class TeamTaskStateEntity implements Serializable {
            @SerializedName("TeamTaskId")
            public @NonNull
            String teamTaskId;
            @SerializedName("Status")
            public @Nullable
            String status;
            @SerializedName("AssignedBy")
            public @Nullable
            String assignedBy;
            @SerializedName("AssignmentAllowed")
            public @NonNull
            Boolean assignmentAllowed;
            /**
             * The season totals are boxed Integers stored as given, with no range check and no
             * check that executed stays within assigned.
             */
            @SerializedName("SeasonTotalAssigned")
            public @NonNull
            Integer seasonTotalAssigned;
            @SerializedName("SeasonTotalExecuted")
            public @NonNull
            Integer seasonTotalExecuted;

            public TeamTaskStateEntity(
                    @NonNull String teamTaskId,
                    @NonNull Boolean assignmentAllowed,
                    @NonNull Integer seasonTotalAssigned,
                    @NonNull Integer seasonTotalExecuted
            ) {
                this.teamTaskId = teamTaskId;
                this.assignmentAllowed = assignmentAllowed;
                this.seasonTotalAssigned = seasonTotalAssigned;
                this.seasonTotalExecuted = seasonTotalExecuted;
            }
        }
    }
}
