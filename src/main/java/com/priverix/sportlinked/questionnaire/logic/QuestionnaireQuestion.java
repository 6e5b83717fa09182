/*
 * Decides whether a single question is answered, which matters only when the question is
 * mandatory. Questionnaire.Question overrides isComplete to skip groups and to also check its
 * visible sub-questions.
 */
package com.priverix.sportlinked.questionnaire.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireQuestionEntity;

import java.util.List;

public class QuestionnaireQuestion extends QuestionnaireQuestionEntity
{
	public QuestionnaireQuestion(
			@NonNull String type,
			@NonNull String key,
			@NonNull String label,
			@NonNull Boolean mandatory,
			@NonNull List<QuestionnaireQuestion.QuestionSelection> questionSelectionList
	)
	{
		super(type, key, label, mandatory, questionSelectionList);
	}

	public boolean isComplete()
	{
		if (!mandatory)
			return true;

		switch (type)
		{
			// Both select types need at least one selected option; an empty option list leaves the
			// question incomplete.
			case "singleselect":
			case "multiselect":
			{
				boolean selected = false;
				for (QuestionnaireQuestion.QuestionSelection selection : questionSelectionList)
				{
					if (selection.selected)
					{
						selected = true;
						break;
					}
				}

				if (!selected) //No valid answer for the mandatory question
					return false;

				break;
			}
			default:
			{
				// Any other type needs a value; TextUtils.isEmpty treats both null and the empty
				// string as unanswered.
				if (TextUtils.isEmpty(value)) //No valid answer for the mandatory question
					return false;

				break;
			}
		}

		return true;
	}

	/**
	 * The option type that the question classes use; it adds nothing to QuestionSelectionEntity.
	 */
	public static class QuestionSelection extends QuestionnaireQuestionEntity.QuestionSelectionEntity
	{
		public QuestionSelection(
				@NonNull String key,
				@NonNull String label,
				@NonNull Boolean selected
		)
		{
			super(key, label, selected);
		}
	}
}
