/*
 * Adds no fields or behaviour: the constructor forwards every argument through
 * QuestionnaireResultEntity to Questionnaire. A result therefore has the same fields and
 * completeness checks as any questionnaire.
 */
package com.priverix.sportlinked.questionnaire.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireResultEntity;

import java.util.List;

public class QuestionnaireResult extends QuestionnaireResultEntity
{
	public QuestionnaireResult(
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
		// Arguments pass in the superclass's order. Swapping two of the same type, such as title
		// and description, would still compile.
		super(
				questionnaireId,
				savable,
				sendable,
				type,
				title,
				description,
				status,
				startDateTime,
				subtitle,
				subjectPersonsList,
				questionList
		);
	}
}
