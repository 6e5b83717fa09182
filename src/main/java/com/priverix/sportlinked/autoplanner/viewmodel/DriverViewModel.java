/*
 * Wraps a TeamPerson for driver rows, keeping it in a public field that DriverViewHolder reads for
 * the function text.
 */
package com.priverix.sportlinked.autoplanner.viewmodel;

import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.logic.TeamPerson;

public class DriverViewModel extends PersonViewModel {

    public DriverViewModel(TeamPerson teamPerson, boolean isHeader) {
        super(teamPerson, isHeader);
        this.teamPerson = teamPerson;
    }

    public TeamPerson teamPerson;

}
