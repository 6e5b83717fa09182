/*
 * Match facility model built from a facility id and a facility name.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchFacilityEntity;

public class MatchFacility extends MatchFacilityEntity {

	public MatchFacility(@NonNull String facilityId, @NonNull String facilityName) {
		super(facilityId, facilityName);
	}

}
