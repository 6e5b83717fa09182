/*
 * Adds no state or behaviour to its entity parent; it is the type the election service decodes
 * responses into, so its JSON keys come from the parent.
 */
package com.priverix.sportlinked.match.manofthematch.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.manofthematch.datamodel.ManOfTheMatchElectionEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;

import java.util.List;

public class ManOfTheMatchElection extends ManOfTheMatchElectionEntity {

    public ManOfTheMatchElection(@NonNull List<TeamPerson> teamPersonList) {
        super(teamPersonList);
    }
}
