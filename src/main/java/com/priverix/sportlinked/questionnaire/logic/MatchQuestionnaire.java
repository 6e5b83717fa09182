/*
 * Orders and groups match questionnaires for display. groupPerDay sorts them newest first by start
 * time, then splits that run into one list per calendar-day label. sortByStatus returns a separate
 * list ordered by status.
 */
package com.priverix.sportlinked.questionnaire.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.MatchQuestionnaireEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MatchQuestionnaire extends MatchQuestionnaireEntity
{
	public MatchQuestionnaire(
			@NonNull String questionnaireId,
			@NonNull Boolean savable,
			@NonNull Boolean sendable,
			@NonNull String type,
			@NonNull String title,
			@NonNull String description,
			@NonNull Status status,
			@NonNull String startDateTime,
			@NonNull String subtitle,
			@NonNull List<Person> subjectPersonsList,
			@NonNull List<Question> questionList
	)
	{
		super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
	}

	/**
	 * Compares rhs before lhs, so sorting puts the newest first. For example, lhs at 1000 and rhs
	 * at 2000 gives Long.compare(2000, 1000) = 1, which places lhs after rhs.
	 */
	public static int compareByStartDateTime(
			MatchQuestionnaire lhs,
			MatchQuestionnaire rhs
	)
	{
		return Long.compare(
				DateUtil.toUnixTimestampFromServerTimestamp(rhs.startDateTime),
				DateUtil.toUnixTimestampFromServerTimestamp(lhs.startDateTime)
		);
	}

	/**
	 * Reverses the Status declaration order, so UNOPENED sorts first and CANCELLED last.
	 */
	public static int compareByStatus(
			MatchQuestionnaire lhs,
			MatchQuestionnaire rhs
	)
	{
		return rhs.status.compareTo(lhs.status);
	}

	public static List<List<MatchQuestionnaire>> groupPerDay(List<MatchQuestionnaire> list)
	{
		List<List<MatchQuestionnaire>> result = new ArrayList<>();

		// Sorts the caller's list in place. The sort also keeps questionnaires with equal day
		// labels next to each other, so one pass can group them.
		Collections.sort(list, (lhs, rhs) -> compareByStartDateTime(lhs, rhs));

		// Starting at null makes the first questionnaire always open a group, so the later get
		// never meets an empty result. An empty input returns an empty list.
		String lastDateMillis = null;
		for (MatchQuestionnaire questionnaire : list)
		{
			String currentDateMillis = DateUtil.createClientTimestampString(
					questionnaire.startDateTime,
					"EEEE d MMMM"
			);
			if (!currentDateMillis.equals(lastDateMillis))
			{
				result.add(new ArrayList<>());
				lastDateMillis = currentDateMillis;
			}

			//noinspection ConstantConditions
			result.get(result.size() - 1).add(questionnaire);
		}

		return result;
	}

	/**
	 * Returns a new list and leaves the input order unchanged.
	 */
	public static List<MatchQuestionnaire> sortByStatus(List<MatchQuestionnaire> list)
	{
		return list.stream()
				.sorted((lhs, rhs) ->
				{
					return compareByStatus(lhs, rhs);
				})
				.collect(Collectors.toList());
	}
}
