/*
 * Holds the union officials questionnaire request; the constructor forwards the match id and the
 * questionnaire list unchanged to its entity superclass.
 */
package com.priverix.sportlinked.questionnaire.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.datamodel.UnionOfficialsQuestionnaireRequestEntity;

import java.util.List;

public class UnionOfficialsQuestionnaireRequest extends UnionOfficialsQuestionnaireRequestEntity
{
	public UnionOfficialsQuestionnaireRequest(
			@NonNull String publicMatchId,
			@NonNull List<MatchQuestionnaire> matchQuestionnaireList
	)
	{
		super(publicMatchId, matchQuestionnaireList);
	}
}
