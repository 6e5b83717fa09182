package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchOfficialStatusEntity;

/**
 * One official status: match id, official id, function id, role id and cancel reason.
 */
public class MatchOfficialStatus extends MatchOfficialStatusEntity {
	public MatchOfficialStatus(@NonNull String publicMatchId, @NonNull Integer officialId, @NonNull String functionId, @NonNull String roleId, @NonNull String cancelReason) {
		super(publicMatchId, officialId, functionId, roleId, cancelReason);
	}
}
