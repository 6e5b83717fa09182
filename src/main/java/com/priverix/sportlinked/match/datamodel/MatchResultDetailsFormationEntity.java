/*
 * Describes one team's formation for a match: its players and their team functions, plus an
 * optional formation id and formation list. The constructor fills the four required fields.
 * formationId and matchFormationList stay null until Gson reads them from JSON or a caller assigns
 * them.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchResultDetailsFormationEntity implements Serializable {
    @NonNull
    @SerializedName("PublicMatchId")
    public String publicMatchId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @NonNull
    @SerializedName("Player")
    public List<MatchTeamPerson> playerList;

    @NonNull
    @SerializedName("TeamPersonFunction")
    public List<TeamPersonFunction> teamPersonFunctionList;

    @Nullable
    @SerializedName("FormationId")
    public String formationId;

    @Nullable
    @SerializedName("MatchFormation")
    public List<MatchFormation> matchFormationList;


    /**
     * Both lists are kept by reference as passed in, so later changes by the caller show through
     * this object.
     */
    public MatchResultDetailsFormationEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull List<MatchTeamPerson> playerList, @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.playerList = playerList;
        this.teamPersonFunctionList = teamPersonFunctionList;
    }
}
