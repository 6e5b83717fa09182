/*
 * Turns one registration and the activity's check type into visibility flags and drawable ids for
 * the three status buttons that RegistrationViewHolder reads. All the work happens in the
 * constructor; the fields are public plain ints, so nothing recomputes them if the registration's
 * status changes later.
 */
package com.priverix.sportlinked.union.activity.viewmodel;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.union.activity.datamodel.UnionActivityRegistrationsEntity;
import com.priverix.sportlinked.union.activity.logic.UnionActivityRegistrations;

public class RegistrationViewModel extends PersonViewModel {
	public int unregisterVisibility;

	public int checkVisibility;

	public int doubleCheckVisibility;

	/**
	 * Drawable ids stay 0 when their button is hidden; the view holder only reads them for visible
	 * buttons.
	 */
	@DrawableRes
	public int unregisteredBackgroundId;

	@DrawableRes
	public int unregisteredImageId;

	@DrawableRes
	public int checkBackgroundId;

	@DrawableRes
	public int checkImageId;

	@DrawableRes
	public int doubleCheckBackgroundId;

	@DrawableRes
	public int doubleCheckImageId;


	public RegistrationViewModel(@NonNull UnionActivityRegistrations.Registration registration, @NonNull UnionActivityRegistrationsEntity.CheckType checkType, boolean facilitiesAllowed) {
		super(registration, facilitiesAllowed);

		// Switching on a null check type throws NullPointerException before any field is set.
		switch (checkType) {
			case NONE:
				unregisterVisibility = View.GONE;
				checkVisibility = View.GONE;
				doubleCheckVisibility = View.GONE;
				break;

			// CHECKIN and CHECKOUT share one two-button layout: a cross and a single check. Status
			// UNREGISTERED highlights the cross (circle_red) and leaves the check plain; any other
			// status, for example CHECKOUT, highlights the check (circle_valid, check_large_light)
			// and leaves the cross plain.
			case CHECKIN:
			case CHECKOUT:
				unregisterVisibility = View.VISIBLE;
				checkVisibility = View.VISIBLE;
				doubleCheckVisibility = View.GONE;

				unregisteredBackgroundId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.circle_red : R.drawable.circle);
				unregisteredImageId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.cross_large_light : R.drawable.cross_negative_color);

				checkBackgroundId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.circle : R.drawable.circle_valid);
				checkImageId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.check_positive_color : R.drawable.check_large_light);
				break;

			// BOTH shows all three buttons and highlights at most one, matching the status
			// exactly: UNREGISTERED the cross, CHECKIN the check, CHECKOUT the double check. A
			// status other than these three leaves every button plain; for example, CHECKOUT gives
			// circle for the check and circle_valid for the double check.
			case BOTH:
				unregisterVisibility = View.VISIBLE;
				checkVisibility = View.VISIBLE;
				doubleCheckVisibility = View.VISIBLE;

				unregisteredBackgroundId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.circle_red : R.drawable.circle);
				unregisteredImageId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.UNREGISTERED ? R.drawable.cross_large_light : R.drawable.cross_negative_color);

				checkBackgroundId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKIN ? R.drawable.circle_valid : R.drawable.circle);
				checkImageId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKIN ? R.drawable.check_large_light : R.drawable.check_positive_color);

				doubleCheckBackgroundId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT ? R.drawable.circle_valid : R.drawable.circle);
				doubleCheckImageId = (registration.status == UnionActivityRegistrationsEntity.RegistrationEntity.Status.CHECKOUT ? R.drawable.double_check_large_light : R.drawable.double_check_positive_color);
				break;
		}
	}
}
