/*
 * Wraps a club prevention in the club view model and adds the id of the string that describes it:
 * the home-only text when homeOnly is set, otherwise the plain prevented text.
 */
package com.priverix.sportlinked.official.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.viewmodel.ClubViewModel;
import com.priverix.sportlinked.official.logic.OfficialPreventions;

public class ClubPreventionViewModel extends ClubViewModel implements OfficialPreventionViewModel {

	public int descriptionResourceId;

	public ClubPreventionViewModel(OfficialPreventions.ClubPrevention clubPrevention, boolean readOnly) {
		super(clubPrevention, readOnly);

		descriptionResourceId = clubPrevention.homeOnly ? R.string.official_prevention_home_only : R.string.official_prevention_prevented;
	}
}
