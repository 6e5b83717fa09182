/*
 * Roster of one team within one tournament as read from JSON: both public ids, an optional invite
 * link and the list of team persons. Each person entity passes six identity fields to TeamPerson.
 * It adds an active flag plus optional user, internal person and club ids.
 */
package com.priverix.sportlinked.club.tournament.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeam;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClubTournamentTeamEntity implements Serializable {

    @NonNull
    @SerializedName("PublicTournamentId")
    public String publicTournamentId;

    @NonNull
    @SerializedName("PublicTeamId")
    public String publicTeamId;

    @Nullable
    @SerializedName("InviteLink")
    public String inviteLink;

    @NonNull
    @SerializedName("TeamPersonTournament")
    public List<ClubTournamentTeam.TeamPersonTournament> teamPersonTournamentList;

    /**
     * Stores the list as passed and leaves inviteLink null.
     */
    public ClubTournamentTeamEntity(@NonNull String publicTournamentId, @NonNull String publicTeamId, @NonNull List<ClubTournamentTeam.TeamPersonTournament> teamPersonTournamentList) {
        this.publicTournamentId = publicTournamentId;
        this.publicTeamId = publicTeamId;
        this.teamPersonTournamentList = teamPersonTournamentList;
    }

    public static class TeamPersonTournamentEntity extends TeamPerson implements Serializable {

        @NonNull
        @SerializedName("IsActive")
        public Boolean isActive;

        /**
         * Boxed Integer, so a missing JSON value reads as null where a primitive int would read as
         * zero.
         */
        @Nullable
        @SerializedName("UserId")
        public Integer userId;

        @Nullable
        @SerializedName("PersonInternalId")
        public Integer personInternalId;

        @Nullable
        @SerializedName("ClubId")
        public String clubId;

        /**
         * Apart from the six TeamPerson fields, only isActive is set; userId, personInternalId and
         * clubId stay null until they are filled.
         */
        public TeamPersonTournamentEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean isActive) {
            super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);
            this.isActive = isActive;
        }
    }
}
