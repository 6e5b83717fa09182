/*
 * Declares what a host fragment provides to the player pass dialog: the team list to page through,
 * a refresh hook, and removal of a person.
 */
package com.priverix.sportlinked.team;

import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.teammanager.logic.TeamManagerTeamPerson;

import java.util.List;

public interface PlayerPassDialogParent {

    List<? extends TeamManagerTeamPerson> getTeamForPlayerPass();

    void updateUI();

    void removeTeamPerson(TeamPerson teamPerson);
}
