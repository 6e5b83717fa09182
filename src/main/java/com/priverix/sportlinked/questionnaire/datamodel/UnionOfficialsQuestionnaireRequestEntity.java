/*
 * Pairs a public match id with a list of match questionnaires for Gson, under the keys
 * "PublicMatchId" and "MatchQuestionnaire"; UnionOfficialsQuestionnaireRequest extends it
 * unchanged.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.MatchQuestionnaire;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnionOfficialsQuestionnaireRequestEntity implements Serializable
{
	@SerializedName("PublicMatchId")
	@NonNull
	public String publicMatchId;
	@SerializedName("MatchQuestionnaire")
	@NonNull
	public List<MatchQuestionnaire> matchQuestionnaireList;

	public UnionOfficialsQuestionnaireRequestEntity(
			@NonNull String publicMatchId,
			@NonNull List<MatchQuestionnaire> matchQuestionnaireList
	)
	{
		this.publicMatchId = publicMatchId;
		// Both references are stored as given, without copying.
		this.matchQuestionnaireList = matchQuestionnaireList;
	}
}
