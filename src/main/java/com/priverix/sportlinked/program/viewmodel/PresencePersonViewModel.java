/*
 * Abstract base for a person row with three presence buttons: present, reserve and absent. Each
 * button is drawn selected, a light icon on a coloured circle, only when it matches the person's
 * current status. Otherwise it is drawn unselected, a coloured icon on a plain circle. A lock icon
 * appears on the selected button when editing is enabled and the presence is locked.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;

public abstract class PresencePersonViewModel extends PersonViewModel {

	public final int presentBackgroundId;
	public final int reserveBackgroundId;
	public final int absentBackgroundId;

	public final int presentImageId;
	public final int reserveImageId;
	public final int absentImageId;

	public final int presentLockVisibility;
	public final int reserveLockVisibility;
	public final int absentLockVisibility;

	public final int actionViewVisibility;

	public PresencePersonViewModel(PresencePerson presence, boolean enabled, boolean currentUserVisible) {
		// The presence is cast to Person for the base class, so it must also be a Person at
		// runtime or the cast throws ClassCastException.
		super((Person) presence, currentUserVisible);

		this.actionViewVisibility = enabled ? View.VISIBLE : View.GONE;

		// For status RESERVE the present button gets check_small_positive_color on circle and the
		// reserve button gets question_small_light on circle_orange; a null status leaves all
		// three buttons unselected.
		this.presentImageId = presence.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.check_small_light : R.drawable.check_small_positive_color;
		this.presentBackgroundId = presence.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle;

		this.reserveImageId = presence.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.question_small_light : R.drawable.question_small_neutral_color;
		this.reserveBackgroundId = presence.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.circle_orange : R.drawable.circle;

		this.absentImageId = presence.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.cross_small_light : R.drawable.cross_small_negative_color;
		this.absentBackgroundId = presence.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.circle_red : R.drawable.circle;

		// At most one lock shows, since the status equals one value at a time. Enabled, ABSENT and
		// locked makes only absentLockVisibility VISIBLE, and disabled hides all three.
		this.presentLockVisibility = enabled && presence.getPresence().status == PresenceEntity.Status.PRESENT && presence.getPresence().locked ? View.VISIBLE : View.GONE;
		this.reserveLockVisibility = enabled && presence.getPresence().status == PresenceEntity.Status.RESERVE && presence.getPresence().locked ? View.VISIBLE : View.GONE;
		this.absentLockVisibility = enabled && presence.getPresence().status == PresenceEntity.Status.ABSENT && presence.getPresence().locked ? View.VISIBLE : View.GONE;
	}

	@DrawableRes
	public int getPresentImageId() {
		return presentImageId;
	}

	public int getPresentBackgroundId() {
		return presentBackgroundId;
	}

	@DrawableRes
	public int getReserveImageId() {
		return reserveImageId;
	}

	public int getReserveBackgroundId() {
		return reserveBackgroundId;
	}

	@DrawableRes
	public int getAbsentImageId() {
		return absentImageId;
	}

	public int getAbsentBackgroundId() {
		return absentBackgroundId;
	}

	public int getPresentLockVisibility() {
		return presentLockVisibility;
	}

	public int getReserveLockVisibility() {
		return reserveLockVisibility;
	}

	public int getAbsentLockVisibility() {
		return absentLockVisibility;
	}

	public int getActionViewVisibility() {
		return actionViewVisibility;
	}

	/**
	 * Subclasses supply whether the function label is shown and its text.
	 */
	public abstract int getFunctionVisibility();

	public abstract String getFunctionText();
}
