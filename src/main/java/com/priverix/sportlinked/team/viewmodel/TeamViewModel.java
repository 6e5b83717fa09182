/*
 * Holds the team name, info text and club logo model for one team row, and is serializable.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.favorites.viewmodel.FavoritableViewModel;
import com.priverix.sportlinked.team.logic.Team;

import java.io.Serializable;

public class TeamViewModel implements Serializable, FavoritableViewModel {
	public ClubLogoViewModel clubLogoViewModel;

	public String teamName;
	public String teamInfo;

	public TeamViewModel(Team team, Context context, boolean showImage) {
		// A null team leaves all three fields null instead of failing.
		if (team != null) {
			this.teamName = team.teamName;
			this.teamInfo = team.getInfo(context);
			this.clubLogoViewModel = new ClubLogoViewModel(team.club, showImage);
		}
	}
}
