/*
 * Logic-layer registration for one union activity, holding the activity id, status and QR code
 * string, all passed unchanged to the entity base constructor.
 */
package com.priverix.sportlinked.union.activity.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationEntity;

public class UnionActivityRegistration extends UnionActivityRegistrationEntity {
	public UnionActivityRegistration(@NonNull String publicActivityId, @NonNull Status status, @NonNull String qrCode) {
		super(publicActivityId, status, qrCode);
	}
}
