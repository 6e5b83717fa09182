/*
 * Gson-mapped payload of a man-of-the-match election, holding the team persons read from the JSON
 * key "TeamPerson".
 */
package com.priverix.sportlinked.match.manofthematch.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.TeamPerson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ManOfTheMatchElectionEntity implements Serializable {

    @SerializedName("TeamPerson")
    @NonNull
    public List<TeamPerson> teamPersonList;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up here.
     */
    public ManOfTheMatchElectionEntity(@NonNull List<TeamPerson> teamPersonList) {
        this.teamPersonList = teamPersonList;
    }
}
