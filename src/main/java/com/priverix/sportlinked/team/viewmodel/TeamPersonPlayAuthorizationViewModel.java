/*
 * Extends the team-person row with a play-authorization model built from the same person, team,
 * club id and play-period state, and hides that part for staff.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;

public class TeamPersonPlayAuthorizationViewModel extends TeamPersonViewModel {
    public PlayAuthorizationViewModel playAuthorizationViewModel;
    public int playAuthorizationVisibility;

    public TeamPersonPlayAuthorizationViewModel(TeamPerson teamPerson, Team team, String clubId, boolean isPlayPeriodOpen, Context context, boolean hasPersonImage) {
        super(teamPerson, hasPersonImage);

        this.playAuthorizationVisibility = teamPerson.isStaff() ? View.GONE : View.VISIBLE;
        this.playAuthorizationViewModel = new PlayAuthorizationViewModel(teamPerson, team, clubId, isPlayPeriodOpen, hasPersonImage);
    }
}
