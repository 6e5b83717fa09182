/*
 * Prepares one match official for display on top of the person view model, setting each text
 * together with its View visibility. A personId of "EMPTY" marks an unfilled slot: the function
 * name takes the place of the name, the last name is hidden and an empty-official image is used.
 * Contact details are filled only when communication data exists and the feature toggle is on.
 */
package com.priverix.sportlinked.official.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.official.helper.EmptyOfficialImageViewModel;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;

public class MatchOfficialViewModel extends PersonViewModel {
	public int lastNameVisibility;
	public String visitedOfficialName;

	public String function;
	public int visitedOfficialVisibility;
	public int functionVisibility;
	public String personId;
	public int personIdVisibility;
	public String email;
	public String mobile;
	public String telephone;
	public int emailVisibility;
	public int mobileVisibility;
	public int telephoneVisibility;

	public MatchOfficialViewModel(MatchOfficial matchOfficial, boolean showPersonId, boolean hasPrivilege) {
		super(matchOfficial, hasPrivilege);

		// For a filled slot the first name holds the initials, or an empty string when getInitials
		// returns null.
		this.firstName = "EMPTY".equals(matchOfficial.personId) ? matchOfficial.functionDescription.toLowerCase() : (matchOfficial.getInitials(true) == null ? "" : matchOfficial.getInitials(true));
		this.firstNameVisibility = View.VISIBLE;

		this.lastNameVisibility = "EMPTY".equals(matchOfficial.personId) ? View.GONE : View.VISIBLE;

		if ("EMPTY".equals(matchOfficial.personId)) {
			personImageViewModel = new EmptyOfficialImageViewModel(matchOfficial);
		}

		// With a visited official the function is shown next to that official's full name, even
		// for an empty slot; without one, an empty slot gets no function text.
		MatchOfficial visitedOfficial = matchOfficial.getVisitedOfficial();
		if (visitedOfficial != null) {
			this.function = matchOfficial.functionDescription.toLowerCase();
			this.visitedOfficialName = matchOfficial.getVisitedOfficial().getFullName(true);
			this.visitedOfficialVisibility = View.VISIBLE;
		} else {
			this.function = "EMPTY".equals(matchOfficial.personId) ? null : matchOfficial.functionDescription.toLowerCase();
			this.visitedOfficialName = null;
			this.visitedOfficialVisibility = View.GONE;
		}
		// A null or empty function hides the view, so an empty slot with no visited official shows
		// none.
		this.functionVisibility = TextUtils.isEmpty(function) ? View.GONE : View.VISIBLE;

		this.personId = showPersonId ? matchOfficial.personId : null;
		this.personIdVisibility = showPersonId ? View.VISIBLE : View.GONE;

		if (matchOfficial.communication != null && FeatureToggle.OFFICIAL_COMMUNICATION_BUTTONS.isEnabled()) {
			this.email = matchOfficial.communication.email;
			this.mobile = matchOfficial.communication.mobile;
			this.telephone = matchOfficial.communication.telephone;
		}
		// Each contact field left null, whether communication is missing or the toggle is off,
		// hides its view.
		this.emailVisibility = TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE;
		this.mobileVisibility = TextUtils.isEmpty(mobile)? View.GONE : View.VISIBLE;
		this.telephoneVisibility = TextUtils.isEmpty(telephone) ? View.GONE : View.VISIBLE;
	}
}
