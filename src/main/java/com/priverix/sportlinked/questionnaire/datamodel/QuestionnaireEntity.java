/*
 * Carries the questionnaire fields that Gson maps to and from JSON, each under its capitalised
 * key. The constructor fills every non-null field. Action and publicMatchId are not constructor
 * parameters and stay null until they are assigned directly or read from JSON. Questionnaire
 * builds its save, send, editability and completeness checks on these fields, and its nested
 * Question extends QuestionEntity to decide which sub-questions are visible.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireEntity implements Serializable
{
	/**
	 * Declaration order matters: MatchQuestionnaire.compareByStatus uses compareTo, so reordering
	 * the constants changes sorting. Questionnaire.isEditable treats CANCELLED, CLOSED, FINAL and
	 * PENDING as read-only.
	 */
	public enum Status
	{
		CANCELLED,
		CHANGED,
		CLOSED,
		FINAL,
		NEW,
		PENDING,
		UNOPENED,
	}

	/**
	 * Questionnaire defines ACTION_SAVE and ACTION_SEND as the values for this field.
	 */
	@SerializedName("Action")
	@Nullable
	public String action;
	@SerializedName("PublicMatchId")
	@Nullable
	public String publicMatchId;
	@SerializedName("QuestionnaireId")
	@NonNull
	public String questionnaireId;
	@SerializedName("Savable")
	@NonNull
	public Boolean savable;
	@SerializedName("Sendable")
	@NonNull
	public Boolean sendable;
	@SerializedName("Type")
	@NonNull
	public String type;
	@SerializedName("Title")
	@NonNull
	public String title;
	@SerializedName("Description")
	@NonNull
	public String description;
	@SerializedName("Status")
	@NonNull
	public Status status;
	@SerializedName("StartDateTime")
	@NonNull
	public String startDateTime;
	@SerializedName("Subtitle")
	@NonNull
	public String subtitle;
	@SerializedName("SubjectPersons")
	@NonNull
	public List<Person> subjectPersonsList;
	@SerializedName("Question")
	@NonNull
	public List<Questionnaire.Question> questionList;

	public QuestionnaireEntity(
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
			@NonNull List<Questionnaire.Question> questionList
	)
	{
		this.questionnaireId = questionnaireId;
		this.savable = savable;
		this.sendable = sendable;
		this.type = type;
		this.title = title;
		this.description = description;
		this.status = status;
		this.startDateTime = startDateTime;
		this.subtitle = subtitle;
		this.subjectPersonsList = subjectPersonsList;
		this.questionList = questionList;
	}

	/**
	 * Adds a sub-question list to a question. Sub-questions are plain QuestionnaireQuestion
	 * objects with no list of their own, so nesting goes only one level deep.
	 */
	public static class QuestionEntity extends QuestionnaireQuestion implements Serializable
	{
		@SerializedName("SubQuestion")
		@NonNull
		public List<QuestionnaireQuestion> subQuestionList;

		public QuestionEntity(
				@NonNull String type,
				@NonNull String key,
				@NonNull String label,
				@NonNull Boolean mandatory,
				@NonNull List<QuestionSelection> questionSelectionList,
				@NonNull List<QuestionnaireQuestion> subQuestionList
		)
		{
			super(type, key, label, mandatory, questionSelectionList);

			this.subQuestionList = subQuestionList;
		}
	}
}
