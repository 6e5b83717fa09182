/*
 * Derives the fields that every team-person row shares beyond the person fields: a short or full
 * function text, a shirt-number string and its visibility, and a flag for staff without a function
 * id.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.view.View;

import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;

public class TeamPersonViewModel extends PersonViewModel {
	public String functionText;
	public int functionVisibility;
	public String shirtNumberText;
	public int shirtNumberVisibility;
	public boolean isStaffFunctionDescriptionNotAvailable;

	public TeamPersonViewModel(TeamPerson teamPerson, boolean showImage) {
		// Defaults to the short function text.
		this(teamPerson, showImage, false);
	}

	public TeamPersonViewModel(TeamPerson teamPerson, boolean showImage, boolean fullDescription) {
		super(teamPerson, showImage);

		if (fullDescription) {
			this.functionText = TeamPersonExtension.getFunctionDescription(teamPerson);
		} else {
			this.functionText = TeamPersonExtension.getFunctionText(teamPerson);
		}

		// Both helpers must return non-null text, or isEmpty throws.
		this.functionVisibility = this.functionText.isEmpty() ? View.GONE : View.VISIBLE;

		Integer shirtNumber = teamPerson.shirtNumber;
		this.shirtNumberText = shirtNumber != null ? String.valueOf(shirtNumber) : "";

		// Hidden for staff and for the person id "PRIVATE"; personId must be non-null for equals.
		this.shirtNumberVisibility = !teamPerson.isStaff() && !teamPerson.personId.equals("PRIVATE") ? View.VISIBLE : View.GONE;

		isStaffFunctionDescriptionNotAvailable = teamPerson.isStaff() && (teamPerson.teamPersonFunction.functionId == null ||
				teamPerson.teamPersonFunction.functionId.isEmpty());
	}
}
