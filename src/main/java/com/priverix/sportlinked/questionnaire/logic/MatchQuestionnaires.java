/*
 * Adds nothing to MatchQuestionnairesEntity; the constructor only forwards the list, so this type
 * has the same JSON shape.
 */
package com.priverix.sportlinked.questionnaire.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.datamodel.MatchQuestionnairesEntity;

import java.util.List;

public class MatchQuestionnaires extends MatchQuestionnairesEntity
{
	public MatchQuestionnaires(
			@NonNull List<MatchQuestionnaire> matchQuestionnaireList
	)
	{
		super(matchQuestionnaireList);
	}
}
