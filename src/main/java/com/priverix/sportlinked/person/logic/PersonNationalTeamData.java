/*
 * Logic-layer name for PersonNationalTeamDataEntity. It adds only a constructor that forwards the
 * function.
 */
package com.priverix.sportlinked.person.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.datamodel.PersonNationalTeamDataEntity;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

public class PersonNationalTeamData extends PersonNationalTeamDataEntity {
    public PersonNationalTeamData(@NonNull final TeamPersonFunction function) {
        super(function);
    }
}
