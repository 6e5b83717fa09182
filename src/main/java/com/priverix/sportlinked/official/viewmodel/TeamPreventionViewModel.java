/*
 * Extends the team view model with a localized description of a team prevention, built from its
 * optional end date.
 */
package com.priverix.sportlinked.official.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.logic.OfficialPreventions;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.util.DateUtil;

public class TeamPreventionViewModel extends TeamViewModel implements OfficialPreventionViewModel {

	public String description;

	@SuppressWarnings("ConstantConditions")
	public TeamPreventionViewModel(OfficialPreventions.TeamPrevention teamPrevention, Context context, boolean ignorePrivacy) {
		super(teamPrevention, context, ignorePrivacy);
		String endDate = teamPrevention.endDate;
		// A null end date gives the plain prevented text; otherwise the date, formatted as day,
		// full month name and four-digit year, fills the placeholder of the "until" string.
		if (endDate == null) {
			description = context.getString(R.string.official_prevention_prevented);
		} else {
			description = context.getString(R.string.official_prevention_prevented_until, DateUtil.createClientDateString(endDate, "d MMMM yyyy"));
		}
	}
}
