/*
 * Has the same shape as MatchQuestionnaireEntity: no fields or behaviour of its own, with the
 * constructor passing every argument to Questionnaire. QuestionnaireResult extends it.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireResultEntity extends Questionnaire implements Serializable
{
	public QuestionnaireResultEntity(
			@NonNull String questionnaireId,
			@NonNull Boolean savable,
			@NonNull Boolean sendable,
			@NonNull String type,
			@NonNull String title,
			@NonNull String description,
			@NonNull QuestionnaireEntity.Status status,
			@NonNull String startDateTime,
			@NonNull String subtitle,
			@NonNull List<Person> subjectPersonsList,
			@NonNull List<Question> questionList
	)
	{
		// A null savable or sendable throws NullPointerException when it is unboxed for the
		// superclass's primitive boolean parameters.
		super(questionnaireId, savable, sendable, type, title, description, status, startDateTime, subtitle, subjectPersonsList, questionList);
	}
}
