/*
 * Scan record for a union activity: the activity id, status and QR code go unchanged to the entity
 * base constructor.
 */
package com.priverix.sportlinked.union.activity.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationScanEntity;

public class UnionActivityRegistrationScan extends UnionActivityRegistrationScanEntity {
	public UnionActivityRegistrationScan(@NonNull String publicActivityId, @NonNull Status status, @NonNull String qrCode) {
		super(publicActivityId, status, qrCode);
	}
}
