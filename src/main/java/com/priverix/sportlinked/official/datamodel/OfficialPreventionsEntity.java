/*
 * Gson-mapped view of an official's preventions: an optional pending new prevention plus lists of
 * team and club preventions. The nested new-prevention entity names its target by an id and a CLUB
 * or TEAM type. The team and club entities extend the shared Team and Club models. They add an end
 * date or a home-only flag, plus a permissions object holding one delete flag. The outer list and
 * permission fields are typed with logic-package classes, so the nested entities here are not what
 * those fields hold.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.official.logic.OfficialPreventions;
import com.priverix.sportlinked.team.datamodel.TeamEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficialPreventionsEntity implements Serializable {
    /**
     * Not set by the constructor, so it is null unless the JSON carries NewPrevention or it is
     * assigned later.
     */
    @SerializedName("NewPrevention")
    @Nullable
    public OfficialPreventions.NewPrevention newPrevention;
    @SerializedName("TeamPrevention")
    @NonNull
    public List<OfficialPreventions.TeamPrevention> teamPreventionList;
    @SerializedName("ClubPrevention")
    @NonNull
    public List<OfficialPreventions.ClubPrevention> clubPreventionList;

    public OfficialPreventionsEntity(@NonNull List<OfficialPreventions.TeamPrevention> teamPreventionList, @NonNull List<OfficialPreventions.ClubPrevention> clubPreventionList) {
        this.teamPreventionList = teamPreventionList;
        this.clubPreventionList = clubPreventionList;
    }

    public static class NewPreventionEntity implements Serializable {
        @SerializedName("ObjectId")
        @NonNull
        public String objectId;
        @SerializedName("ObjectType")
        @NonNull
        public ObjectType objectType;

        public NewPreventionEntity(@NonNull String objectId, @NonNull ObjectType objectType) {
            this.objectId = objectId;
            this.objectType = objectType;
        }

        /**
         * Gson matches these constants by name when it reads ObjectType, so only CLUB and TEAM map
         * to a value and any other string yields null.
         */
        public enum ObjectType {
            CLUB, TEAM
        }
    }

    /**
     * The superclass constructor fills the inherited Team fields, and Gson also fills them when
     * reading JSON. This constructor leaves endDate null.
     */
    public static class TeamPreventionEntity extends Team implements Serializable {
        @SerializedName("EndDate")
        @Nullable
        public String endDate;
        @SerializedName("Permissions")
        @NonNull
        public OfficialPreventions.TeamPrevention.Permissions permissions;

        public TeamPreventionEntity(@NonNull String publicTeamId, @NonNull String teamCode, @NonNull String teamName,
                                    @NonNull String sportId, @NonNull String sportDescription, @NonNull Boolean localTeam,
                                    @NonNull TeamEntity.Gender gender, @NonNull Club club,
                                    @NonNull OfficialPreventions.TeamPrevention.Permissions permissions) {
            super(publicTeamId, teamCode, teamName, sportId, sportDescription, localTeam, gender, club);
            this.permissions = permissions;
        }

        public static class PermissionsEntity implements Serializable {
            @SerializedName("IsDeleteAllowed")
            @NonNull
            public Boolean isDeleteAllowed;

            public PermissionsEntity(@NonNull Boolean isDeleteAllowed) {
                this.isDeleteAllowed = isDeleteAllowed;
            }
        }
    }

    /**
     * Passes only the id and name to Club, then stores the home-only flag and the permissions.
     */
    public static class ClubPreventionEntity extends Club implements Serializable {
        @SerializedName("HomeOnly")
        @NonNull
        public Boolean homeOnly;
        @SerializedName("Permissions")
        @NonNull
        public OfficialPreventions.ClubPrevention.Permissions permissions;

        public ClubPreventionEntity(@NonNull String clubId, @NonNull String clubName, @NonNull Boolean homeOnly,
                                    @NonNull OfficialPreventions.ClubPrevention.Permissions permissions) {
            super(clubId, clubName);

            this.homeOnly = homeOnly;
            this.permissions = permissions;
        }

        /**
         * Has the same single-flag shape as the team permissions class but is a separate type, so
         * a change to one does not reach the other.
         */
        public static class PermissionsEntity implements Serializable {
            @SerializedName("IsDeleteAllowed")
            @NonNull
            public Boolean isDeleteAllowed;

            public PermissionsEntity(@NonNull Boolean isDeleteAllowed) {
                this.isDeleteAllowed = isDeleteAllowed;
            }
        }
    }
}
