/*
 * Holds one question and its answer as Gson maps them to and from JSON. Answers to select-type
 * questions live in the selected flags of questionSelectionList, and answers to other types live
 * in value. The constructor leaves value and parentCondition null.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireQuestionEntity implements Serializable
{
	@SerializedName("Type")
	@NonNull
	public String type;
	@SerializedName("Key")
	@NonNull
	public String key;
	@SerializedName("Label")
	@NonNull
	public String label;
	@SerializedName("Mandatory")
	@NonNull
	public Boolean mandatory;
	@SerializedName("QuestionSelection")
	@NonNull
	public List<QuestionnaireQuestion.QuestionSelection> questionSelectionList;
	@SerializedName("Value")
	@Nullable
	public String value;
	/**
	 * Null means the question is always shown; otherwise Questionnaire.Question parses this as a
	 * condition on the keys of other questions.
	 */
	@SerializedName("ParentCondition")
	@Nullable
	public String parentCondition;

	public QuestionnaireQuestionEntity(
			@NonNull String type,
			@NonNull String key,
			@NonNull String label,
			@NonNull Boolean mandatory,
			@NonNull List<QuestionnaireQuestion.QuestionSelection> questionSelectionList
	)
	{
		this.type = type;
		this.key = key;
		this.label = label;
		this.mandatory = mandatory;
		this.questionSelectionList = questionSelectionList;
	}

	/**
	 * One answer option. QuestionnaireQuestion.isComplete counts a mandatory select question as
	 * answered once any option's selected flag is true. Extra is not set by the constructor.
	 */
	public static class QuestionSelectionEntity implements Serializable
	{
		@SerializedName("Key")
		@NonNull
		public String key;
		@SerializedName("Label")
		@NonNull
		public String label;
		@SerializedName("Selected")
		@NonNull
		public Boolean selected;
		@SerializedName("Extra")
		@Nullable
		public String extra;

		public QuestionSelectionEntity(
				@NonNull String key,
				@NonNull String label,
				@NonNull Boolean selected
		)
		{
			this.key = key;
			this.label = label;
			this.selected = selected;
		}
	}
}
