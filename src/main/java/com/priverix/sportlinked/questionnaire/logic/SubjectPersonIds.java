/*
 * Holds a subject person id; the constructor only forwards the id to SubjectPersonIdsEntity.
 */
package com.priverix.sportlinked.questionnaire.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.datamodel.SubjectPersonIdsEntity;

public class SubjectPersonIds extends SubjectPersonIdsEntity
{
	public SubjectPersonIds(
			@NonNull String id
	)
	{
		super(id);
	}
}
