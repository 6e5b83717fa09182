/*
 * Wraps a list of match questionnaires that Gson reads and writes under the JSON key
 * "MatchQuestionnaire"; MatchQuestionnaires extends it without adding anything.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchQuestionnairesEntity implements Serializable
{
	@SerializedName("MatchQuestionnaire")
	@NonNull
	public List<MatchQuestionnaire> matchQuestionnaireList;

	public MatchQuestionnairesEntity(
			@NonNull List<MatchQuestionnaire> matchQuestionnaireList
	)
	{
		// Keeps the caller's list reference rather than a copy, so later changes to that list show
		// through here.
		this.matchQuestionnaireList = matchQuestionnaireList;
	}
}
