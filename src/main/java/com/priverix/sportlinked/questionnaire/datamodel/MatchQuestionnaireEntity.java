/*
 * Adds no fields or behaviour to Questionnaire: the constructor passes every argument straight to
 * the superclass, and MatchQuestionnaire extends this class to add date and status ordering.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.io.Serializable;
import java.util.List;

public class MatchQuestionnaireEntity extends Questionnaire implements Serializable
{
	public MatchQuestionnaireEntity(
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
		// Savable and sendable arrive as Boolean, but the superclass takes primitive boolean, so a
		// null here throws NullPointerException when it is unboxed.
		super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
	}
}
