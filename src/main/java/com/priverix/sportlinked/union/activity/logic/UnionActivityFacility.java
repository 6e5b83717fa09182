/*
 * Logic-layer facility of a union activity; the constructor passes the id and name unchanged to
 * the entity base class.
 */
package com.priverix.sportlinked.union.activity.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.activity.datamodel.UnionActivityFacilityEntity;

public class UnionActivityFacility extends UnionActivityFacilityEntity {
	public UnionActivityFacility(@NonNull String facilityId, @NonNull String facilityName) {
		super(facilityId, facilityName);
	}
}
