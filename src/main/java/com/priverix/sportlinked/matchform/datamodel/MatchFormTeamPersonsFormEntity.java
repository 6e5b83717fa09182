/*
 * Holds one team's side of a match form, with each field mapped to a JSON key by Gson. It records
 * the match key, which side it is through isHome, optional domain, person and secretary context,
 * the permissions, the team persons and an optional input form. The constructor fills the four
 * required fields. Domain, personId, asSecretary and inputForm stay null until assigned. The
 * nested PermissionsEntity and InputFormEntity list the flags behind those two parts in the same
 * JSON style.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersons;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchFormTeamPersonsFormEntity implements Serializable {

    @SerializedName("PublicMatchId")
    public @NonNull String publicMatchId;
    @SerializedName("Domain")
    public @Nullable String domain;
    @SerializedName("PersonId")
    public @Nullable String personId;
    @SerializedName("IsHome")
    public @NonNull Boolean isHome;
    /**
     * This JSON key starts with a lowercase letter, unlike the others. Gson matches key names
     * case-sensitively, so the key must be written exactly as shown.
     */
    @SerializedName("asSecretary")
    public @Nullable Boolean asSecretary;
    @SerializedName("Permissions")
    public @NonNull MatchFormTeamPersonsForm.Permissions permissions;
    @SerializedName("MatchFormTeamPersons")
    public @NonNull MatchFormTeamPersons matchFormTeamPersons;
    @SerializedName("InputForm")
    public @Nullable MatchFormTeamPersonsForm.InputForm inputForm;

    public MatchFormTeamPersonsFormEntity(@NonNull String publicMatchId, @NonNull Boolean isHome, @NonNull MatchFormTeamPersonsForm.Permissions permissions, @NonNull MatchFormTeamPersons matchFormTeamPersons) {
        this.publicMatchId = publicMatchId;
        this.isHome = isHome;
        this.permissions = permissions;
        this.matchFormTeamPersons = matchFormTeamPersons;
    }

    public static class PermissionsEntity implements Serializable {

        @SerializedName("TeamViewAllowed")
        public @NonNull Boolean teamViewAllowed;
        @SerializedName("TeamEditAllowed")
        public @NonNull Boolean teamEditAllowed;
        @SerializedName("TeamApproveAllowed")
        public @NonNull Boolean teamApproveAllowed;
        @SerializedName("TeamHighlight")
        public @NonNull Boolean teamHighlight;
        /**
         * The only optional permission here. The constructor does not take it, so it stays null
         * unless it is set or present in the JSON.
         */
        @SerializedName("AbsentCleanupAllowed")
        public @Nullable Boolean absentCleanupAllowed;

        public PermissionsEntity(@NonNull Boolean teamViewAllowed, @NonNull Boolean teamEditAllowed, @NonNull Boolean teamApproveAllowed, @NonNull Boolean teamHighlight) {
            this.teamViewAllowed = teamViewAllowed;
            this.teamEditAllowed = teamEditAllowed;
            this.teamApproveAllowed = teamApproveAllowed;
            this.teamHighlight = teamHighlight;
        }
    }

    public static class InputFormEntity implements Serializable {

        @SerializedName("TeamLocked")
        public @NonNull Boolean teamLocked;
        @SerializedName("FormationId")
        public @Nullable String formationId;
        @SerializedName("CaptainApproved")
        public @NonNull Boolean captainApproved;
        /**
         * Optional like formationId. The constructor takes only the three required flags and
         * leaves this one null.
         */
        @SerializedName("RemoveAbsentPersons")
        public @Nullable Boolean removeAbsentPersons;
        @SerializedName("OverrideWarnings")
        public @NonNull Boolean overrideWarnings;

        public InputFormEntity(@NonNull Boolean teamLocked, @NonNull Boolean captainApproved, @NonNull Boolean overrideWarnings) {
            this.teamLocked = teamLocked;
            this.captainApproved = captainApproved;
            this.overrideWarnings = overrideWarnings;
        }
    }
}
