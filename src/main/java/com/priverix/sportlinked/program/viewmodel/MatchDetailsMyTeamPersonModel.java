/*
 * Prepares one team member's row for a match's team view. The constructor gets the member's task
 * icons from the task overview and hides the action view when that list is empty. It then maps the
 * member's match presence status to an icon, a circle background and a label string resource. The
 * getters hand these precomputed values to the binding layer.
 */
package com.priverix.sportlinked.program.viewmodel;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsMyTeamPersonModel extends PersonViewModel implements MatchDetailsBaseMyTeamModel {

	public final int presentBackgroundId;

	public final int presentImageId;

	/**
	 * String resource id for the presence label; unlike the drawable ids it is not final.
	 */
	public int textInfoPresence;

	public final int actionViewVisibility;

	@NonNull
	public ArrayList<String> taskIcons;

	public MatchDetailsMyTeamPersonModel(MatchTeamTaskOverview teamTaskOverview, MatchTeamTaskOverview.TeamPersonAttendee teamPersonAttendee, boolean currentUserVisible) {
		super(teamPersonAttendee, currentUserVisible);
		// getTaskIconsList returns this same list object, while actionViewVisibility is computed
		// once from it here and does not follow later changes to the list.
		taskIcons = teamTaskOverview.getTaskIcons(teamPersonAttendee);

		this.actionViewVisibility = taskIcons.isEmpty() ? View.GONE : View.VISIBLE;

		MatchPresenceStateEntity.Status presence = teamPersonAttendee.matchPresenceState.status;
		// A null status and any status outside PRESENT, RESERVE and ABSENT get the same grey
		// unknown set; every path must assign the two final fields or the constructor does not
		// compile.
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
	}

	@DrawableRes
	public int getPresentImageId() {
		return presentImageId;
	}

	public int getPresentBackgroundId() {
		return presentBackgroundId;
	}

	public int getActionViewVisibility() {
		return actionViewVisibility;
	}

	public List<String> getTaskIconsList() {
		return taskIcons;
	}

	public int getTextInfoPresence() {
		return textInfoPresence;
	}

}
