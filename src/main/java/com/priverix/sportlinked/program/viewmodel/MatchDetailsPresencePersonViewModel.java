/*
 * Abstract base for an attendee row in a match's presence list. The constructor shows the action
 * view only when enabled and maps the attendee's presence status to an icon, circle background and
 * label. It also maps the transport choice to an optional icon and a label. Subclasses supply the
 * function label and its visibility.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public abstract class MatchDetailsPresencePersonViewModel extends PersonViewModel {

	public final int presentBackgroundId;
	public final int presentImageId;
	public final int reserveImageId;
	public int textInfoPresence;
	public final int actionViewVisibility;
	/**
	 * String resource id of the transport label, or 0 when there is none.
	 */
	public int textInfoTransport;

	public MatchDetailsPresencePersonViewModel(MatchPresenceList.TeamPersonAttendee matchPresence, boolean enabled, boolean currentUserVisible) {
		super(matchPresence, currentUserVisible);

		this.actionViewVisibility = enabled ? View.VISIBLE : View.GONE;

		MatchPresenceStateEntity.Status presence = matchPresence.matchPresenceState.status;
		// Both state objects are dereferenced here, so an attendee must carry non-null presence
		// and transport states even when their status is null.
		MatchTransportStateEntity.Status transport = matchPresence.matchTransportState.status;
		// Null and unlisted presence statuses share the grey unknown set, which keeps the final
		// fields assigned on every path.
		if (presence != null) {
			switch (presence) {
				case PRESENT:
					this.presentImageId = R.drawable.presence_present_light;
					this.presentBackgroundId = R.drawable.circle_valid;
					this.textInfoPresence = R.string.match_presence_present;
					break;
				case RESERVE:
					this.presentImageId = R.drawable.presence_reserve_light;
					this.presentBackgroundId = R.drawable.circle_alert;
					this.textInfoPresence = R.string.match_presence_reserve;
					break;
				case ABSENT:
					this.presentImageId = R.drawable.presence_absent_light;
					this.presentBackgroundId = R.drawable.circle_invalid;
					this.textInfoPresence = R.string.match_presence_absent;
					break;
				default:
					this.presentImageId = R.drawable.presence_unknown_light;
					this.presentBackgroundId = R.drawable.circle_grey;
					this.textInfoPresence = R.string.match_presence_empty;
			}
		} else {
			this.presentImageId = R.drawable.presence_unknown_light;
			this.presentBackgroundId = R.drawable.circle_grey;
			this.textInfoPresence = R.string.match_presence_empty;
		}

		// Only DRIVE gets an icon, stored in reserveImageId, while LIFT and SELF set just a label.
		// A null or other status leaves both at 0, the value Android uses for no resource.
		if (transport != null) {
			switch (transport) {
				case DRIVE:
					this.reserveImageId = R.drawable.ic_car;
					this.textInfoTransport = R.string.match_transport_action_drive;
					break;
				case LIFT:
					this.reserveImageId = 0;
					this.textInfoTransport = R.string.match_transport_action_lift;
					break;
				case SELF:
					this.reserveImageId = 0;
					this.textInfoTransport = R.string.match_transport_action_self;
					break;

				default:
					this.reserveImageId = 0;
					this.textInfoTransport = 0;
					break;
			}
		} else {
			this.reserveImageId = 0;
			this.textInfoTransport = 0;
		}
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

	public int getActionViewVisibility() {
		return actionViewVisibility;
	}

	/**
	 * Subclasses decide whether the function label is shown and what it reads.
	 */
	public abstract int getFunctionVisibility();

	public abstract String getFunctionText();

	public int getTextInfoPresence() {
		return textInfoPresence;
	}

	public int getTextInfoTransport() {
		return textInfoTransport;
	}


}
