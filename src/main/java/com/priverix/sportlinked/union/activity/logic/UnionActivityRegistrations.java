/*
 * Logic-layer list of registrations for one activity together with its check type, plus a status
 * filter over that list.
 */
package com.priverix.sportlinked.union.activity.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationsEntity;

import java.util.ArrayList;
import java.util.List;

public class UnionActivityRegistrations extends UnionActivityRegistrationsEntity {
	public UnionActivityRegistrations(@NonNull String publicActivityId, @NonNull CheckType checkType, @NonNull List<Registration> registrationList) {
		super(publicActivityId, checkType, registrationList);
	}

	/**
	 * Returns the stored list itself when status is null, so changes made through the result reach
	 * this object. Otherwise it builds a new list of the entries whose status equals the argument
	 * by reference, keeping their order, and the list is empty when none match.
	 */
	public List<Registration> filter(RegistrationEntity.Status status) {
		if (status == null) {
			return registrationList;
		}

		List<Registration> filteredList = new ArrayList<>();

		for (Registration registration : registrationList) {
			if (registration.status == status) {
				filteredList.add(registration);
			}
		}

		return filteredList;
	}

	/**
	 * Per-person row that passes all six fields unchanged to the entity base.
	 */
	public static class Registration extends RegistrationEntity {
		public Registration(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull Status status) {
			super(personId, lastName, gender, privacyLevel, relationType, status);
		}
	}
}
