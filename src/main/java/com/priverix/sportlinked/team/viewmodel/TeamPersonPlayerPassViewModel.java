/*
 * Builds a player-pass row with the match team-person fields, a formatted birth date, age class,
 * person id and a base-player or substitute label. The second constructor adds a club logo and
 * picks a pass or identification label from the match-form fields. It also appends the NBB
 * classification to the function text.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonViewModel;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;
import com.priverix.sportlinked.util.DateUtil;

public class TeamPersonPlayerPassViewModel extends MatchTeamPersonViewModel {
	public String ageClass;
	public String dateOfBirth;
	public String personId;
	public ClubLogoViewModel clubLogoViewModel;
	public String playersPass;
	public String substitute;
	public int substituteVisibility;
	public int personIdVisibility;

	public TeamPersonPlayerPassViewModel(TeamManagerTeamPerson teamPerson, boolean isStaff, Context context, boolean hasPersonImage) {
		super(teamPerson, true, true, context, hasPersonImage);

		this.substituteVisibility = isStaff && !teamPerson.isStaff() ? View.VISIBLE : View.GONE;

		try {
			// If the string lookup throws, the exception is swallowed and substitute stays null.
			this.substitute = context.getString(teamPerson.isBasePlayer() ? R.string.base_player : R.string.substitute);
		} catch (Exception e) {

		}

		this.dateOfBirth = DateUtil.createClientDateString(teamPerson.dateOfBirth, "d MMMM yyyy");
		this.ageClass = teamPerson.ageClassName;
		this.personId = teamPerson.personId;

		// Starts empty; only the second constructor chooses a pass label.
		this.playersPass = context.getString(R.string.empty);
	}

	public TeamPersonPlayerPassViewModel(MatchFormTeamPerson teamPerson, boolean isStaff, Club club, boolean isStaffLayout, Context context, boolean showTeamPersonFunction, boolean hasPersonImage) {
		// Passing a MatchFormTeamPerson here requires it to be a TeamManagerTeamPerson, and the
		// layout flag fills the first constructor's isStaff parameter.
		this(teamPerson, isStaffLayout, context, hasPersonImage);

		if (club != null) {
			this.clubLogoViewModel = new ClubLogoViewModel(club, hasPersonImage);
		}

		this.playersPass = context.getString(R.string.empty);

		// An absent pass without identification is tested first, so the next branch covers only an
		// absent pass with identification. Any other pass state keeps the empty label.
		if (teamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT && !teamPerson.hasIdentification) {
			this.playersPass = context.getString(R.string.no_identification).toLowerCase();
		}
		else if(teamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT) {
			this.playersPass = context.getString(R.string.identification).toLowerCase();
		}
		else if (teamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_PRESENT) {
			this.playersPass = context.getString(R.string.playerspass).toLowerCase();
		}

		if (Config.isNBB() && teamPerson.disabledClassification != null) {
			this.functionText = (this.functionText + " " + (Integer.parseInt(teamPerson.disabledClassification.replace("POINTS", "")) / 10f)).trim();
		}

		// Recomputed because functionText may have grown above.
		this.functionVisibility = TextUtils.isEmpty(this.functionText) ? View.GONE : View.VISIBLE;
	}
}
