/*
 * Wraps a match's per-team task data with queries and updates used to plan tasks such as
 * transport: counting attendees by presence or task status, finding the current user, and deciding
 * which tasks still have room and which persons may be assigned. Most methods walk the inherited
 * attendee list and each attendee's task-state list. They match states to a TaskInfo by teamTaskId
 * and read that task's allowed-status entries to learn which status string is the default and
 * which are counted. The update methods change task states and task lock flags in place, so later
 * counts and room checks see the new values.
 */
package com.priverix.sportlinked.match.logic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.datamodel.MatchTeamTaskOverviewEntity;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.program.AssignPerson;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MatchTeamTaskOverview extends MatchTeamTaskOverviewEntity {

    public MatchTeamTaskOverview(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull Boolean isPresenceLocked, @NonNull List<TaskInfo> taskInfoList, @NonNull List<TeamPersonAttendee> teamPersonAttendeeList) {
        super(publicMatchId, publicTeamId, isPresenceLocked, taskInfoList, teamPersonAttendeeList);
    }

    /**
     * Counts attendees whose presence status is the given enum value, compared by identity;
     * passing null counts attendees with no presence status.
     */
    public int countPresence(MatchPresenceStateEntity.Status status) {
        return (int) teamPersonAttendeeList
                .stream()
                .filter(attendee -> attendee.matchPresenceState.status == status)
                .count();
    }


    /**
     * An attendee counts when any of its task states belongs to the transport task and its status
     * string equals the enum constant's toString(). For example, two attendees whose transport
     * state holds that string give 2. Each attendee counts once even with several matching states.
     */
    public int countTransport(MatchTransportStateEntity.Status status) {
        return (int) teamPersonAttendeeList
                .stream()
                .filter(attendee -> attendee.teamTaskStateList.stream().anyMatch(teamTaskState ->
                        teamTaskState.teamTaskId.equals(TaskInfo.TeamTaskId.TRANSPORT.teamTaskIdValue)
                                && status.toString().equals(teamTaskState.status)))
                .count();
    }

    /**
     * Counts attendees, not states: an attendee with a state of this task id and status counts
     * once. States with a null status never match, so passing null as status yields 0.
     */
    public int getStatusCount(String teamTaskId, String status) {
        return (int) teamPersonAttendeeList
                .stream()
                .filter(attendee -> attendee.teamTaskStateList.stream().anyMatch(
                        teamTaskState -> teamTaskState.teamTaskId.equals(teamTaskId) && teamTaskState.status != null && teamTaskState.status.equals(status)))
                .count();
    }

    /**
     * For each of the attendee's task states, looks up the first TaskInfo with the same id, then
     * the first of its allowed statuses that equals the state's status and is counted. That
     * status's icon is collected when it is non-null. States without a matching task or counted
     * status add nothing.
     */
    public ArrayList<String> getTaskIcons(TeamPersonAttendee attendee) {
        ArrayList<String> taskIcons = new ArrayList<>();
        for (TeamPersonAttendee.TeamTaskState teamTaskState : attendee.teamTaskStateList) {
            String teamTaskId = teamTaskState.teamTaskId;
            taskInfoList
                    .stream()
                    .filter(task -> task.teamTaskId.equals(teamTaskId))
                    .findFirst()
                    .ifPresent(task -> task.allowedTaskStatusList
                            .stream()
                            .filter(allowedTaskStatus -> allowedTaskStatus.status.equals(teamTaskState.status) && allowedTaskStatus.isCounted)
                            .findFirst()
                            .ifPresent(allowedTaskStatus -> {
                                if (allowedTaskStatus.statusIcon != null) {
                                    taskIcons.add(allowedTaskStatus.statusIcon);
                                }
                            }));
        }
        // Icons are gathered in the attendee's task-state order and then reversed, so the last
        // task state's icon comes first.
        Collections.reverse(taskIcons);
        return taskIcons;
    }

    /**
     * Equals the size of getAssignedTaskInfoList for this attendee, so both use the same
     * counted-status rule.
     */
    public int getAssignedTaskCount(@NotNull TeamPersonAttendee teamPersonAttendee) {
        return getAssignedTaskInfoList(teamPersonAttendee).size();
    }

    public List<TaskInfo> getAssignedTaskInfoList(@NotNull TeamPersonAttendee teamPersonAttendee) {
        return taskInfoList
                .stream()
                .filter(taskInfo -> {
                    // The first counted allowed status defines which status means assigned for
                    // this task. With no counted status the empty string is used, which only
                    // matches a state whose status is also the empty string.
                    String countedStatus = taskInfo.allowedTaskStatusList
                            .stream()
                            .filter(allowedStatus -> allowedStatus.isCounted)
                            .findFirst()
                            .map(allowedStatus -> allowedStatus.status)
                            .orElse("");
                    // Keeps the task if the attendee has a state for it in that counted status;
                    // the result keeps taskInfoList order.
                    return teamPersonAttendee.teamTaskStateList
                            .stream()
                            .anyMatch(teamTaskState -> teamTaskState.teamTaskId.equals(taskInfo.teamTaskId)
                                    && teamTaskState.status != null && teamTaskState.status.equals(countedStatus));
                })
                .collect(Collectors.toList());
    }

    /**
     * Same rule as getAssignedTaskInfoList, applied to a list of MatchTaskAssignments.TeamTask
     * records. Tasks are counted, so several matching TeamTask entries for one task still add 1.
     */
    public long getAssignedTaskCount(List<MatchTaskAssignments.TeamTask> teamTasks) {
        return taskInfoList.stream()
                .filter(taskInfo -> {
                    String countedStatus = taskInfo.allowedTaskStatusList
                            .stream()
                            .filter(allowedStatus -> allowedStatus.isCounted)
                            .findFirst()
                            .map(allowedStatus -> allowedStatus.status)
                            .orElse("");
                    return teamTasks
                            .stream()
                            .anyMatch(teamTask -> teamTask.teamTaskId.equals(taskInfo.teamTaskId)
                                    && teamTask.status != null && teamTask.status.equals(countedStatus));
                })
                .count();
    }

    /**
     * Linear search returning the first attendee whose personId equals the argument, or null when
     * none matches.
     */
    public TeamPersonAttendee getAttendeeForPersonId(String personId) {
        for (TeamPersonAttendee teamPersonAttendee : teamPersonAttendeeList) {
            if (teamPersonAttendee.personId.equals(personId)) {
                return teamPersonAttendee;
            }
        }
        return null;
    }

    /**
     * Returns the first attendee flagged as current user, or null; getCurrentUserList returns all
     * of them when several are flagged.
     */
    public TeamPersonAttendee getLoggedInAttendee() {
        for (TeamPersonAttendee teamPersonAttendee : teamPersonAttendeeList) {
            if (teamPersonAttendee.isCurrentUser) {
                return teamPersonAttendee;
            }
        }
        return null;
    }

    public List<TeamPersonAttendee> getCurrentUserList() {
        return teamPersonAttendeeList.stream()
                .filter(attendee -> attendee.isCurrentUser)
                .collect(Collectors.toList());
    }

    /**
     * True when at least one current-user attendee has team admin rights; other attendees' rights
     * are ignored.
     */
    public boolean isTeamAdmin() {
        for (TeamPersonAttendee attendee : teamPersonAttendeeList) {
            if (attendee.isCurrentUser && attendee.hasTeamAdminRights) {
                return true;
            }
        }
        return false;
    }

    public boolean isMultiTasks(@NotNull List<TaskInfo> taskInfos) {
        return taskInfos.size() > 1;
    }

    /**
     * True when any current-user attendee has a state for this task whose status is still the
     * task's default status. If the task has no default status, the empty string is compared
     * instead.
     */
    public boolean currentUsersCanAssignSelf(TaskInfo taskInfo) {
        String defaultStatus = getDefaultStatus(taskInfo);
        for (TeamPersonAttendee attendee : getCurrentUserList()) {
            for (TeamPersonAttendee.TeamTaskState teamTaskState : attendee.teamTaskStateList) {
                if (teamTaskState.teamTaskId.equals(taskInfo.teamTaskId) && defaultStatus.equals(teamTaskState.status)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans all allowed statuses and keeps the last one marked default, so with several defaults
     * the later entry wins; with none the empty string is returned.
     */
    public String getDefaultStatus(TaskInfo taskInfo) {
        String defaultStatus = "";
        for (TaskInfo.AllowedTaskStatus allowedStatus : taskInfo.allowedTaskStatusList) {
            if (allowedStatus.isDefault) {
                defaultStatus = allowedStatus.status;
            }
        }
        return defaultStatus;
    }

    /**
     * Sets the status on every state of this attendee with the given task id and marks it as
     * assigned by SELF. An attendee with no state for the task is left unchanged, since no state
     * is added.
     */
    public void updateStatusForAttendee(TeamPersonAttendee attendee, String teamTaskId, String status) {
        for (TeamPersonAttendee.TeamTaskState teamTaskState : attendee.teamTaskStateList) {
            if (teamTaskState.teamTaskId.equals(teamTaskId)) {
                teamTaskState.status = status;
                teamTaskState.assignedBy = TeamPersonAttendee.TeamTaskState.AssignedBy.SELF.assignedByValue;
            }
        }
    }

    /**
     * Only the first TaskInfo with this id changes; an unknown id is ignored. hasRoomForAssignment
     * reads this flag, so a locked task drops out of getAssignableTaskInfoList.
     */
    public void updateTeamTaskLockStatus(@NotNull String teamTaskId, boolean isLocked) {
        taskInfoList.stream()
                .filter(taskInfo -> taskInfo.teamTaskId.equals(teamTaskId))
                .findFirst()
                .ifPresent(taskInfo -> taskInfo.isLocked = isLocked);
    }

    /**
     * Keeps attendees from the given list that may take this task (see isAssignmentAllowed). Each
     * is wrapped with its season assigned total for this task, or 0 if it has no state for the
     * task. The presence sort is followed by a stable sort on full name, so the final order is by
     * name, with presence order only breaking ties between equal names.
     */
    public List<AssignPerson> getAllowedPersonList(List<TeamPersonAttendee> currentAssignedList, TaskInfo taskInfo) {
        return currentAssignedList.stream()
                .filter(teamPersonAttendee -> teamPersonAttendee.teamTaskStateList.stream().anyMatch(teamTaskState -> isAssignmentAllowed(taskInfo, teamTaskState)))
                .sorted(TeamPersonAttendee::comparePresenceStatus)
                .map(teamPersonAttendee -> new AssignPerson(
                        teamPersonAttendee,
                        teamPersonAttendee.teamTaskStateList
                                .stream()
                                .filter(teamTaskState -> teamTaskState.teamTaskId.equals(taskInfo.teamTaskId))
                                .mapToInt(teamTaskState -> teamTaskState.seasonTotalAssigned)
                                .findFirst()
                                .orElse(0)
                ))
                .sorted(Comparator.comparing((AssignPerson assignPerson) -> assignPerson.teamPersonAttendee.getFullName(false)))
                .collect(Collectors.toList());
    }

    // a task cannot be assigned to persons that are already assigned to it
    private boolean isAssignmentAllowed(TaskInfo taskInfo, TeamPersonAttendee.TeamTaskState teamTaskState) {
        // All three conditions must hold on a single state: same task id, the assignmentAllowed
        // flag, and a status equal to the task's default status.
        return teamTaskState.teamTaskId.equals(taskInfo.teamTaskId)
                && teamTaskState.assignmentAllowed
                && getDefaultStatus(taskInfo).equals(teamTaskState.status);
    }

    /**
     * A task has room when it is unlocked and fewer attendees than maxAssignments are in one of
     * its counted statuses. For example, maxAssignments 2 with one counted attendee gives true,
     * and with two gives false.
     */
    private boolean hasRoomForAssignment(TaskInfo taskInfo) {
        List<String> allowedStatusCountedList = getCountedAllowedStatusList(taskInfo.allowedTaskStatusList);
        List<TeamPersonAttendee> assignedPersonList = getAssignedPersonList(this.teamPersonAttendeeList, allowedStatusCountedList, taskInfo.teamTaskId);
        int numberAssignedTasks = assignedPersonList.size();
        boolean hasTaskRoom = taskInfo.maxAssignments > numberAssignedTasks;
        return !taskInfo.isLocked && hasTaskRoom;
    }

    /**
     * Subtracts the attendees in a counted status from requiredAssignments. The result goes
     * negative when more are assigned than required, e.g. 1 required and 3 assigned gives -2. The
     * lock flag is not considered here.
     */
    public int getRemainingAssignmentForTask(TaskInfo taskInfo) {
        List<String> allowedStatusCountedList = getCountedAllowedStatusList(taskInfo.allowedTaskStatusList);
        return taskInfo.requiredAssignments - getAssignedPersonList(this.teamPersonAttendeeList, allowedStatusCountedList, taskInfo.teamTaskId).size();
    }

    /**
     * An attendee is included once if any of its states has this task id and a status contained in
     * statusList; results are sorted by full name.
     */
    public List<TeamPersonAttendee> getAssignedPersonList(List<TeamPersonAttendee> attendeeList, List<String> statusList, String teamTaskId) {
        return attendeeList.stream()
                .filter(attendee -> attendee.teamTaskStateList.stream().anyMatch(teamTaskState ->
                        statusList.contains(teamTaskState.status) && teamTaskState.teamTaskId.equals(teamTaskId)))
                .sorted(Comparator.comparing((TeamPersonAttendee attendee) -> attendee.getFullName(false)))
                .collect(Collectors.toList());
    }

    /**
     * Keeps the allowed statuses that have an icon, in their original order.
     */
    public List<TaskInfo.AllowedTaskStatus> getAllowedStatusListWithIcon(TaskInfo taskInfo) {
        return taskInfo.allowedTaskStatusList
                .stream()
                .filter(filteredTaskIcon -> filteredTaskIcon.statusIcon != null)
                .collect(Collectors.toList());
    }

    /**
     * True only when at least two allowed statuses have an icon.
     */
    public boolean hasMultipleAllowedStatusWithIcon(TaskInfo taskInfo) {
        return taskInfo.allowedTaskStatusList
                .stream()
                .filter(filteredTaskIcon -> filteredTaskIcon.statusIcon != null)
                .count() > 1;
    }

    /**
     * Returns every counted status string in list order, whereas getAssignedTaskInfoList uses only
     * the first counted status.
     */
    public List<String> getCountedAllowedStatusList(List<TaskInfo.AllowedTaskStatus> allowedStatusList) {
        // NOTE: isCounted means the count for the maximum of assigned
        return allowedStatusList.stream()
                .filter(allowedStatus -> allowedStatus.isCounted)
                .map(allowedStatus -> allowedStatus.status)
                .collect(Collectors.toList());
    }

    /**
     * Returns the tasks that pass hasRoomForAssignment, in taskInfoList order.
     */
    public List<TaskInfo> getAssignableTaskInfoList() {
        return taskInfoList.stream()
                .filter(taskInfo -> hasRoomForAssignment(taskInfo))
                .collect(Collectors.toList());
    }

    /**
     * Attendee record with presence ordering, localized presence text and task-state lookup by id.
     */
    public static class TeamPersonAttendee extends TeamPersonAttendeeEntity {

        public TeamPersonAttendee(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Boolean hasTeamAdminRights, @NonNull Boolean isCurrentUser, @NonNull Boolean isPlayer, @NonNull MatchPresenceState matchPresenceState, @NonNull List<TeamTaskState> teamTaskStateList) {
            super(personId, lastName, gender, privacyLevel, relationType, hasTeamAdminRights, isCurrentUser, isPlayer, matchPresenceState, teamTaskStateList);
        }

        /**
         * Attendees with equal presence status are ordered by full name, with a null name first.
         * Different statuses are ordered by enum ordinal, with a null status placed after any
         * non-null one.
         */
        public static int comparePresenceStatus(TeamPersonAttendee teamPersonAttendee1, TeamPersonAttendee teamPersonAttendee2) {
            MatchPresenceStateEntity.Status presenceA = teamPersonAttendee1.matchPresenceState.status;
            MatchPresenceStateEntity.Status presenceB = teamPersonAttendee2.matchPresenceState.status;

            if (presenceA == presenceB) {
                // When both calls return the same String object this branch is skipped and 0 is
                // returned; otherwise the names are compared by content below.
                if (teamPersonAttendee1.getFullName(false) != teamPersonAttendee2.getFullName(false)) {
                    String fullNameA = teamPersonAttendee1.getFullName(false);
                    String fullNameB = teamPersonAttendee2.getFullName(false);

                    if (fullNameA == null)
                        return -1;
                    if (fullNameB == null)
                        return 1;

                    return fullNameA.compareTo(fullNameB);
                } else {
                    return 0;
                }
            } else {
                // statuses are different
                if (presenceA != null && presenceB == null)
                    return -1;
                if (presenceA == null && presenceB != null)
                    return 1;

                if (presenceA != null && presenceB != null) {
                    // The statuses differ here, so their ordinals differ and the result is -1 or
                    // 1, never 0.
                    return presenceA.ordinal() < teamPersonAttendee2.matchPresenceState.status.ordinal() ? -1 : 1;
                }
            }
            return -1;
        }

        /**
         * Maps PRESENT, RESERVE and ABSENT to localized strings; a null status or any other
         * constant gives the empty string.
         */
        public String getPresenceStatusText(Context ctx) {
            String presenceText = "";
            if (matchPresenceState.status != null) {
                switch (matchPresenceState.status) {
                    case PRESENT:
                        presenceText = ctx.getString(R.string.match_presence_present);
                        break;
                    case RESERVE:
                        presenceText = ctx.getString(R.string.match_presence_reserve);
                        break;
                    case ABSENT:
                        presenceText = ctx.getString(R.string.match_presence_absent);
                        break;
                }
            }
            return presenceText;
        }

        /**
         * Retrieves the TeamTaskState object that matches the given team task ID from the team task state list.
         *
         * @param teamTaskId The ID of the team task to retrieve the state for.
         * @return The TeamTaskState object that matches the team task ID, or null if not found.
         */
        @Nullable
        public TeamTaskState getTeamTaskState(@NotNull String teamTaskId) {
            // Returns the first match when several states share the id.
            return teamTaskStateList
                    .stream()
                    .filter(teamTaskState -> teamTaskState.teamTaskId.equals(teamTaskId))
                    .findFirst()
                    .orElse(null);
        }

        /**
         * Per-task state of one attendee; updateStatusForAttendee writes an AssignedBy string into
         * its assignedBy field.
         */
        public static class TeamTaskState extends TeamTaskStateEntity {

            public enum AssignedBy {
                TEAM_MANAGER("TEAMMANAGER"),
                SELF("SELF"),
                ALGORITHM("ALGORITHM");

                public final String assignedByValue;

                AssignedBy(String assignedByValue) {
                    this.assignedByValue = assignedByValue;
                }
            }

            public TeamTaskState(@NonNull String teamTaskId, @NonNull Boolean assignmentAllowed, @NonNull Integer seasonTotalAssigned, @NonNull Integer seasonTotalExecuted) {
                super(teamTaskId, assignmentAllowed, seasonTotalAssigned, seasonTotalExecuted);
            }
        }
    }

    /**
     * Task definition. TeamTaskId holds id strings compared against teamTaskId, and TRANSPORT is
     * the one countTransport uses.
     */
    public static class TaskInfo extends TaskInfoEntity {

        public enum TeamTaskId {
            TRANSPORT("TRANSPORT");

            public final String teamTaskIdValue;

            TeamTaskId(String teamTaskIdValue) {
                this.teamTaskIdValue = teamTaskIdValue;
            }
        }

        public TaskInfo(@NonNull String teamTaskId, @NonNull String taskTitle, @NonNull Integer requiredAssignments, @NonNull Integer maxAssignments, @NonNull Boolean isLocked, @NonNull TaskOptions taskOptions, @NonNull List<AllowedTaskStatus> allowedTaskStatusList) {
            super(teamTaskId, taskTitle, requiredAssignments, maxAssignments, isLocked, taskOptions, allowedTaskStatusList);
        }

        /**
         * True when more than one allowed status is not default. For example, statuses default, A
         * and B give 2 non-default entries and true.
         */
        public boolean isMultiStatusAllowed() {
            int numberNonDefaultAllowedStatus = (int) allowedTaskStatusList.stream()
                    .filter(allowedTaskStatus -> !allowedTaskStatus.isDefault)
                    .count();
            return numberNonDefaultAllowedStatus > 1;
        }

        public static class TaskOptions extends TaskOptionsEntity {

            public TaskOptions(@NonNull Boolean hasShareOption, @NonNull Boolean hasManageOverview, @NonNull Boolean hasLockOption, @NonNull Boolean activateAutoPlanner) {
                super(hasShareOption, hasManageOverview, hasLockOption, activateAutoPlanner);
            }
        }

        public static class AllowedTaskStatus extends AllowedTaskStatusEntity {

            public AllowedTaskStatus(@NonNull String status, @NonNull Boolean isDefault, @NonNull Boolean isCounted) {
                super(status, isDefault, isCounted);
            }
        }

        /**
         * Returns the first AllowedTaskStatus for which isCounted is true, or null if there is none
         */
        @Nullable
        public AllowedTaskStatus getCountedAllowedStatus() {
            return allowedTaskStatusList.stream()
                    .filter(allowedTaskStatus -> allowedTaskStatus.isCounted)
                    .findFirst()
                    .orElse(null);
        }

        /**
         * Returns the 'default' allowed status
         */
        public String getDefaultAllowedStatus() {
            // Same rule as the outer getDefaultStatus: the last default entry wins, and none gives
            // the empty string.
            String defaultStatus = "";
            for (AllowedTaskStatus allowedTaskStatus : allowedTaskStatusList) {
                if (allowedTaskStatus.isDefault) {
                    defaultStatus = allowedTaskStatus.status;
                }
            }
            return defaultStatus;
        }
    }
}
