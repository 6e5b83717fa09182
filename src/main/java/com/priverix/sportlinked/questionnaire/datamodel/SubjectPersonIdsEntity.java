/*
 * Holds a single person id that Gson maps under the JSON key "Id"; SubjectPersonIds extends it
 * unchanged.
 */
package com.priverix.sportlinked.questionnaire.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectPersonIdsEntity implements Serializable
{
	@SerializedName("Id")
	@NonNull
	public String id;

	public SubjectPersonIdsEntity(
			@NonNull String id
	)
	{
		this.id = id;
	}
}
