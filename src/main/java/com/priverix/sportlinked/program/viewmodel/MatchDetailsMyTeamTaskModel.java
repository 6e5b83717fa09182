/*
 * Builds the row for one team task in a match: its title, an optional icon bitmap, and a styled
 * subtitle listing who holds the task followed by how many slots are still open. The constructor
 * first collects the status codes of the task's counted allowed statuses. It keeps the team
 * attendees holding a state for this task with one of those codes and orders them by full name
 * with the current user first. From that list it derives remainingAssignments and the subtitle.
 * The static methods are short delegation chains used as method references in those streams.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.util.Util;

import java.util.List;

import static java.util.Comparator.comparing;
import static java.util.stream.Collectors.toList;

public class MatchDetailsMyTeamTaskModel implements MatchDetailsBaseMyTeamModel {

	public Bitmap imageTaskIcon;
	public String textTaskTitle;
	public SpannableStringBuilder textTaskSubTitle;
	public int remainingAssignments;
	public MatchTeamTaskOverview.TaskInfo taskInfo;
	public boolean currentUserVisible;

	public MatchDetailsMyTeamTaskModel(Context context, MatchTeamTaskOverview teamTaskOverview, MatchTeamTaskOverview.TaskInfo taskInfo) {
		this.taskInfo = taskInfo;

		textTaskTitle = taskInfo.taskTitle;

		// The icon name is lowercased and passed with a fallback name; imageTaskIcon stays null
		// unless the lookup returns a bitmap.
		if (taskInfo.taskIcon != null && !taskInfo.taskIcon.isEmpty()) {
			Bitmap bitmapResourceByName = Util.getBitmapResourceByIcName(context, taskInfo.taskIcon.toLowerCase(), "ic_clipboardcheck");
			if (bitmapResourceByName != null) {
				imageTaskIcon = bitmapResourceByName;
			}
		}

		// Only statuses flagged isCounted fill the task, so a state with an uncounted status never
		// puts an attendee in the list.
		List<String> allowedStatusCodes = taskInfo.allowedTaskStatusList.stream()
				.filter(MatchDetailsMyTeamTaskModel::isStatusCounted)
				.map(MatchDetailsMyTeamTaskModel::getAllowedStatusCode)
				.collect(toList());

		// Sort attendees by full name, with the current user first.
		List<MatchTeamTaskOverview.TeamPersonAttendee> firstNamesAttendees = teamTaskOverview.teamPersonAttendeeList.stream()
				.filter(matchTeamTaskOverview -> hasMatchingTaskState(allowedStatusCodes, taskInfo, matchTeamTaskOverview))
				.sorted(comparing(MatchDetailsMyTeamTaskModel::getAttendeeName))
				.sorted(MatchDetailsMyTeamTaskModel::compareCurrentUserFirst)
				.collect(toList());

		// True when the current user is among the listed attendees, that is, holds a counted state
		// for this task.
		currentUserVisible = firstNamesAttendees.stream().anyMatch(MatchDetailsMyTeamTaskModel::isCurrentUserAttendee);

		// Can be zero or negative when enough attendees hold the task. With 3 required and 2
		// listed this gives 1; with 3 required and 4 listed it gives -1, and only positive values
		// add text.
		remainingAssignments = taskInfo.requiredAssignments - firstNamesAttendees.size();

		// The subtitle must exist before appendRemainingText runs, since that method appends to
		// and styles this builder.
		textTaskSubTitle = buildAttendeeNames(context, firstNamesAttendees);

		// Check if number of required assignments is satisfied or show remaining fields.
		appendRemainingText(context);
	}

	/**
	 * An attendee qualifies when any entry of their teamTaskStateList passes
	 * isStateAllowedForTask; hasMatchingTaskState, hasAllowedTaskState and matchesTaskState only
	 * forward the arguments along that chain.
	 */
	public static boolean hasMatchingTaskState(List<String> allowedStatusCodes, MatchTeamTaskOverview.TaskInfo taskInfo, MatchTeamTaskOverview.TeamPersonAttendee person) {
		return hasAllowedTaskState(allowedStatusCodes, taskInfo, person);
	}

	public static String getAttendeeName(MatchTeamTaskOverview.TeamPersonAttendee person) {
		return formatFullName(person);
	}

	public static boolean isStatusCounted(MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus taskStateEntity) {
		return readCounted(taskStateEntity);
	}

	public static String getAllowedStatusCode(MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus taskStateEntity) {
		return readStatusCode(taskStateEntity);
	}

	public static boolean isCurrentUserAttendee(MatchTeamTaskOverview.TeamPersonAttendee teamPersonAttendee) {
		return isCurrentUser(teamPersonAttendee);
	}

	public static boolean readCounted(MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus taskStateEntity) {
		return taskStateEntity.isCounted;
	}

	public static String readStatusCode(MatchTeamTaskOverview.TaskInfo.AllowedTaskStatus taskStateEntity) {
		return taskStateEntity.status;
	}

	public static boolean hasAllowedTaskState(List<String> allowedStatusCodes, MatchTeamTaskOverview.TaskInfo taskInfo, MatchTeamTaskOverview.TeamPersonAttendee person) {
		return person.teamTaskStateList.stream().anyMatch(taskState -> matchesTaskState(allowedStatusCodes, taskInfo, taskState));
	}

	public static boolean matchesTaskState(List<String> allowedStatusCodes, MatchTeamTaskOverview.TaskInfo taskInfo, MatchTeamTaskOverview.TeamPersonAttendee.TeamTaskState taskState) {
		return isStateAllowedForTask(allowedStatusCodes, taskInfo, taskState);
	}

	public static boolean isStateAllowedForTask(List<String> allowedStatusCodes, MatchTeamTaskOverview.TaskInfo taskInfo, MatchTeamTaskOverview.TeamPersonAttendee.TeamTaskState taskState) {
		// Both the status code and the task id must match, so a counted state belonging to another
		// task is ignored; teamTaskId is dereferenced and must not be null.
		return allowedStatusCodes.contains(taskState.status) && taskState.teamTaskId.equals(taskInfo.teamTaskId);
	}

	/**
	 * Appends each attendee's first name, skipping null or empty ones, and colours the current
	 * user's name in the primary colour and bold. The span range is measured back from the
	 * builder's end because the name was just appended.
	 */
	public static @NonNull SpannableStringBuilder buildAttendeeNames(Context context, List<MatchTeamTaskOverview.TeamPersonAttendee> slaveTaskOverviewList) {
		// Build spannable string.
		SpannableStringBuilder textTaskSubTitle = new SpannableStringBuilder();
		for (MatchTeamTaskOverview.TeamPersonAttendee person : slaveTaskOverviewList) {
			if (person.firstName != null && !person.firstName.isEmpty()) {
				textTaskSubTitle.append(person.firstName);
				if (person.isCurrentUser) {
					textTaskSubTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary)), textTaskSubTitle.length() - person.firstName.length(), textTaskSubTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					textTaskSubTitle.setSpan(new StyleSpan(Typeface.BOLD), textTaskSubTitle.length() - person.firstName.length(), textTaskSubTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				// The separator is skipped only for the list's last element, compared by identity,
				// so names A and B give "A, B".
				if (person != slaveTaskOverviewList.get(slaveTaskOverviewList.size() - 1))
					textTaskSubTitle.append(", ");
			}
		}
		return textTaskSubTitle;
	}

	@NonNull
	public static String formatFullName(MatchTeamTaskOverview.TeamPersonAttendee person) {
		return person.getFullName(false);
	}

	/**
	 * Puts the current user before everyone else and treats all other pairs as equal. Because
	 * Stream.sorted is stable on an ordered stream, applying this after the name sort keeps both
	 * groups in name order.
	 */
	public static int compareCurrentUserFirst(MatchTeamTaskOverview.TeamPersonAttendee o1, MatchTeamTaskOverview.TeamPersonAttendee o2) {
		if (o1.isCurrentUser && !o2.isCurrentUser) {
			return -1;
		} else if (!o1.isCurrentUser && o2.isCurrentUser) {
			return 1;
		} else {
			return 0;
		}
	}

	public static boolean isCurrentUser(MatchTeamTaskOverview.TeamPersonAttendee teamPersonAttendee) {
		return teamPersonAttendee.isCurrentUser;
	}

	/**
	 * Adds the remaining-slots text only when remainingAssignments is positive, prefixed with ". "
	 * if names were already written. Only the appended part is styled in the alert colour and
	 * bold. For names A and B with 1 remaining this gives "A, B. " followed by the
	 * team_task_remaining text. The method is final because the constructor calls it.
	 */
	public final void appendRemainingText(Context context) {
		if (remainingAssignments > 0) {
			String textTaskSubTitleMoreNames = context.getString(R.string.team_task_remaining, "" + remainingAssignments);

			// Format remaining fields number string.
			if (textTaskSubTitle.length() > 0)
				textTaskSubTitle.append(". ");
			textTaskSubTitle.append(textTaskSubTitleMoreNames);
			textTaskSubTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.alert)), textTaskSubTitle.length() - textTaskSubTitleMoreNames.length(), textTaskSubTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textTaskSubTitle.setSpan(new StyleSpan(Typeface.BOLD), textTaskSubTitle.length() - textTaskSubTitleMoreNames.length(), textTaskSubTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	public Bitmap getImageTaskIcon() {
		return imageTaskIcon;
	}

	public int getRemainingAssignments() {
		return remainingAssignments;
	}

	public MatchTeamTaskOverview.TaskInfo getTaskInfo() {
		return taskInfo;
	}

	public SpannableStringBuilder getTextTaskSubTitle() {
		return textTaskSubTitle;
	}

	public String getTextTaskTitle() {
		return textTaskTitle;
	}

	public boolean isCurrentUserVisible() {
		return currentUserVisible;
	}
}
