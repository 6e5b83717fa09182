package com.priverix.sportlinked.questionnaire.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.questionnaire.datamodel.QuestionnaireEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Questionnaire with editability and completeness rules. The ACTION constants are likely values
 * for the action field.
 */
public class Questionnaire extends QuestionnaireEntity
{
	public static final String ACTION_SAVE = "SAVE";
	public static final String ACTION_SEND = "SEND";
	public static final String TYPE_DISCIPLINE = "DISCIPLINE";

	public Questionnaire(
			@NonNull String questionnaireId,
			@NonNull boolean savable,
			@NonNull boolean sendable,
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
	 * The save option requires both an editable status and a server-side savable flag.
	 */
	public boolean hasSaveOption()
	{
		return isEditable() && savable;
	}

	public boolean hasSendOption()
	{
		return isEditable() && sendable;
	}

	/**
	 * Hidden questions are skipped, so an unanswered mandatory question does not block completion
	 * while its parent condition is unmet. An empty question list counts as complete.
	 */
	public boolean isComplete()
	{
		for (Question question : questionList)
		{
			if (Question.isVisible(question, questionList) && //Conditional question
					!question.isComplete())
				return false;
		}

		return true;
	}

	/**
	 * Only CHANGED, NEW and UNOPENED allow editing. A new Status constant is editable by default
	 * unless it is added here.
	 */
	public boolean isEditable()
	{
		switch (status)
		{
			case CANCELLED:
			case CLOSED:
			case FINAL:
			case PENDING:
				return false;
		}

		return true;
	}

	/**
	 * Top-level question that evaluates parent conditions and visibility of its sub-questions.
	 */
	public static class Question extends QuestionnaireEntity.QuestionEntity
	{
		public Question(
				@NonNull String type,
				@NonNull String key,
				@NonNull String label,
				@NonNull Boolean mandatory,
				@NonNull List<QuestionSelection> questionSelectionList,
				@NonNull List<QuestionnaireQuestion> subQuestionList
		)
		{
			super(type, key, label, mandatory, questionSelectionList, subQuestionList);
		}

		/**
		 * Checks if a {@link Question} should be visible under the given {@link List} of {@link QuestionnaireQuestion}s.
		 *
		 * @param question the {@link Question}.
		 * @return true if the {@link Question} is allowed to be shown; otherwise false.
		 */
		public static boolean isVisible(
				Question question,
				List<? extends QuestionnaireQuestion> questionnaireQuestions
		)
		{
			return question.isParentConditionMet(questionnaireQuestions);
		}

		/**
		 * Recursive evaluator for conditions such as "(a == 'x' OR b != 'y') AND c == 'z'". Keys
		 * are compared against question keys, and quotes are removed from answers.
		 */
		public final boolean evaluateCondition(String condition, List<? extends QuestionnaireQuestion> questionnaireQuestions)
		{
			boolean shouldShow = false;

			// resolve the innermost bracketed part first and replace it by its result
			while (condition.contains("("))
			{
				// Finds the first ")" and then the last "(" before it, which gives the innermost
				// group. For example, in "((a))" it picks "(a)".
				int firstBracketIndex = condition.indexOf(")") + 1;
				String innerPart = condition.substring(0, firstBracketIndex);
				int innerBracketStart = innerPart.lastIndexOf("(");
				String newCondition = innerPart.substring(innerBracketStart, firstBracketIndex);

				String value = String.valueOf(evaluateCondition(newCondition.substring(1, newCondition.length() - 1), questionnaireQuestions));
				// Replaces every occurrence of that literal group with "true" or "false".
				// Pattern.quote keeps brackets from being read as regex syntax.
				condition = condition.replaceAll(Pattern.quote(newCondition), value);
			}

			if (condition.contains(" AND ") || condition.contains(" OR "))
			{
				int andIndex = condition.indexOf(" AND ");
				int orIndex = condition.indexOf(" OR ");

				// Splits at whichever connective appears later. With "a OR b AND c", AND is split
				// first, so the left part "a OR b" is evaluated on its own. There is no
				// AND-over-OR precedence.
				if (andIndex > orIndex)
				{
					String firstPart = condition.substring(0, andIndex);
					if (evaluateCondition(firstPart, questionnaireQuestions) &&
							evaluateCondition(condition.substring(andIndex + 5), questionnaireQuestions))
					{
						shouldShow = true;
					}
				}
				else
				{
					String firstPart = condition.substring(0, orIndex);
					if (evaluateCondition(firstPart, questionnaireQuestions) ||
							evaluateCondition(condition.substring(orIndex + 4), questionnaireQuestions))
					{
						shouldShow = true;
					}
				}
			}
			else
			{
				condition = condition.trim();

				if (condition.equals("true"))
				{
					return true;
				}
				else if (condition.equals("false"))
				{
					return false;
				}

				// Any condition without "==" is treated as "!=".
				String op = condition.contains("==") ? "==" : "!=";

				String questionKey = condition.split(op)[0].trim();
				String targetAnswer = condition.split(op)[1].replaceAll("'", "").trim();

				boolean expectedResult = op.equals("==");

				for (QuestionnaireQuestion question : questionnaireQuestions)
				{
					if (question.key.equals(questionKey))
					{

						if (question.type.equals("singleselect") || question.type.equals("multiselect"))
						{
							// The literal 'null' tests whether any option is unselected, for "==",
							// or selected, for "!=". It does not check that no option at all is
							// chosen.
							if ("null".equals(targetAnswer))
							{
								for (QuestionnaireQuestion.QuestionSelection selection : question.questionSelectionList)
								{
									if (expectedResult == !selection.selected)
									{
										shouldShow = true;
										break;
									}
								}
							}
							else
							{
								QuestionnaireQuestion.QuestionSelection matchingSelection = null;
								for (QuestionnaireQuestion.QuestionSelection selection : question.questionSelectionList)
								{
									if (selection.key.equals(targetAnswer))
									{
										matchingSelection = selection;
										break;
									}
								}

								// no such answer on this question, look further
								if (matchingSelection == null)
									continue;

								if (expectedResult == matchingSelection.selected)
								{
									shouldShow = true;
								}
							}
						}
						else
						{
							// The comparison is reversed so that a null answer is never equal to
							// the target instead of throwing.
							if (expectedResult == targetAnswer.equals(question.value))
							{
								shouldShow = true;
							}
						}

						// Only the first question whose key matches and whose options contain the
						// target is used.
						break;
					}
				}
			}

			return shouldShow;
		}

		/**
		 * Checks if the sub question should be visible under the given {@link List} of
		 * {@link com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion}s.
		 *
		 * @param subQuestion                the {@link QuestionnaireQuestion}.
		 * @param questionnaireQuestionsList the {@link List} of sub questions belonging to this question.
		 * @return true if the {@link QuestionnaireQuestion} is allowed to be shown; otherwise false.
		 */
		public final boolean isSubQuestionVisible(
				QuestionnaireQuestion subQuestion,
				List<QuestionnaireQuestion> questionnaireQuestionsList
		)
		{
			switch (type)
			{
				case "group":
				{
					String parentCondition = subQuestion.parentCondition;
					if (parentCondition == null)
						return true;

					return evaluateCondition(parentCondition, questionnaireQuestionsList);
				}
				case "rating":
				case "rating-na":
				case "rating-ten":
				{
					String condition = subQuestion.parentCondition;
					if (condition == null)
						return true;

					// The rating condition is a raw list such as "1,2,3". Quotes and whitespace
					// are not stripped here, unlike in isParentConditionMet.
					String[] values = condition.split(",");
					for (String value : values)
					{
						if (this.value != null && this.value.equals(value))
							return true;
					}

					return false;
				}
			}
			return true;
		}

		/**
		 * Checks if the parent condition should be visible under the given {@link List} of
		 * {@link com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion}s.
		 *
		 * @param questionnaireQuestions the {@link List} of questions belonging to this questionnaire.
		 * @return true if the {@link Question} is allowed to be shown; otherwise false.
		 */
		public final boolean isParentConditionMet(List<? extends QuestionnaireQuestion> questionnaireQuestions)
		{
			if (parentCondition == null)
				return true;

			if (parentCondition.contains(" AND ") || parentCondition.contains(" OR ") || parentCondition.trim().startsWith("("))
				return evaluateCondition(parentCondition, questionnaireQuestions);

			String op = parentCondition.contains("==") ? "==" : "!=";
			String[] split = parentCondition.split(op);

			if (split.length != 2)
				return true;

			String requiredId = split[0].trim();
			QuestionnaireQuestion parentQuestion = null;
			// There is no break here, so if keys repeat, the last matching question is used as the
			// parent.
			for (QuestionnaireQuestion question : questionnaireQuestions)
			{
				if (question.key.equals(requiredId))
					parentQuestion = question;
			}
			if (parentQuestion == null)
				return true;

			// Switches on the parent's type. Rating parents match their value against a comma list,
			// and every other type uses the full expression evaluator.
			switch (parentQuestion.type)
			{
				case "rating":
				case "rating-na":
				case "rating-ten":
				{
					for (String value : parentCondition.split(op)[1]
							.replaceAll("'", "")
							.trim()
							.split(","))
					{
						if (parentQuestion.value != null && parentQuestion.value.equals(value))
							return true;
					}
					break;
				}
				default:
					return evaluateCondition(parentCondition, questionnaireQuestions);
			}

			return false;
		}

		public List<QuestionnaireQuestion> getVisibleSubQuestions()
		{
			List<QuestionnaireQuestion> visibleSubQuestionList = new ArrayList<>();

			List<QuestionnaireQuestion> subQuestionList = this.subQuestionList;
			if (subQuestionList.size() > 0)
			{
				for (QuestionnaireQuestion subQuestion : subQuestionList)
				{
					// Sibling conditions are evaluated against this question's own sub-question
					// list only, not the whole questionnaire.
					if (isSubQuestionVisible(subQuestion, this.subQuestionList))
						visibleSubQuestionList.add(subQuestion);
				}
			}

			return visibleSubQuestionList;
		}

		/**
		 * Extends the base check with groups and with recursion into visible sub-questions. Groups
		 * themselves need no answer.
		 */
		@Override
		public boolean isComplete()
		{
			// A non-mandatory question returns immediately, so its visible mandatory sub-questions
			// are never checked.
			if (!mandatory)
				return true;

			switch (type)
			{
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
				case "group":
				{
					break; // groups can't be filled in directly
				}
				default:
				{
					if (TextUtils.isEmpty(value)) //No valid answer for the mandatory question
						return false;

					break;
				}
			}

			for (QuestionnaireQuestion subQuestion : getVisibleSubQuestions())
			{
				if (!subQuestion.isComplete())
					return false;
			}

			return true;
		}
	}
}
