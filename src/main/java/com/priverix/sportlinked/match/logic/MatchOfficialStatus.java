package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchOfficialStatusEntity;

/**
 * One official status: id, position, short and long descriptions, and the isRealName flag kept as
 * a string.
 */
public class MatchOfficialStatus extends MatchOfficialStatusEntity {
	public MatchOfficialStatus(@NonNull String statusID, @NonNull Integer position, @NonNull String shortDescription, @NonNull String longDescription, @NonNull String isRealName) {
		super(statusID, position, shortDescription, longDescription, isRealName);
	}
}
