/*
 * Builds the display fields for one person in a team-manager list on top of the shared team-person
 * fields. It also picks shirt-number colors per configuration and shows the match-form flag as a
 * short label or a dash.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;

public class TeamManagerTeamPersonViewModel extends TeamPersonViewModel {
	public String ageClass;
	public String dateOfBirth;
	public int dateOfBirthVisibility = View.VISIBLE;
	/**
	 * Field initializers run after the super constructor, so this is fixed once per instance, and
	 * the match-form column is hidden under KNKV.
	 */
	public int onMatchFormVisibility = Config.isKNKV() ? View.GONE : View.VISIBLE;
	public String onDWF;
	public String personId;

	public boolean customShirtNumberColorEnabled;
	public int shirtNumberBackgroundColor;
	public int shirtNumberTextColor;
	public int shirtNumberHintTextColor;

	public TeamManagerTeamPersonViewModel(TeamManagerTeamPerson person, Context context, boolean hasPersonImage) {
		super(person, hasPersonImage);

		// With neither KNZB nor NBB, customShirtNumberColorEnabled stays false and the three color
		// ints stay 0.
		if (Config.isKNZB()) {
			customShirtNumberColorEnabled = true;

			// The background holds a color resource id, while the two text colors below are
			// resolved through the context. Keepers get the invalid background with white text.
			this.shirtNumberBackgroundColor = person.isKeeper() ? R.color.invalid : R.color.separator;
			this.shirtNumberTextColor = context.getResources().getColor(person.isKeeper() ? R.color.white : R.color.text_primary);
			this.shirtNumberHintTextColor = context.getResources().getColor(person.isKeeper() ? R.color.white : R.color.text_secondary);
		}
		else if (Config.isNBB()) {
			customShirtNumberColorEnabled = true;

			this.shirtNumberBackgroundColor = R.color.separator;
			this.shirtNumberTextColor = context.getResources().getColor(R.color.text_primary);
			this.shirtNumberHintTextColor = context.getResources().getColor(R.color.text_secondary);
		}

		this.ageClass = person.ageClassName;
		this.dateOfBirth = person.dateOfBirth;
		this.personId = person.personId;
		this.onDWF = person.onMatchForm ? context.getString(R.string.dwf_short_allcaps) : "-";
	}
}
