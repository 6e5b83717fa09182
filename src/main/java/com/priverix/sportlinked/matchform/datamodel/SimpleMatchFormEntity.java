/*
 * Gathers a simplified match form into one JSON-mapped object. It holds the match key, optional
 * domain and person context, the match details, the input form, the permissions and the official
 * slots. The constructor requires all five non-null parts and leaves only domain and personId
 * null. The nested entity classes set out the JSON fields behind the details, the input and the
 * permissions. DetailsEntity in turn nests DisciplineStatusEntity for each discipline status
 * entry.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormOfficialSlot;
import com.priverix.sportlinked.matchform.logic.SimpleMatchForm;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class SimpleMatchFormEntity implements Serializable {

    @SerializedName("PublicMatchId")
    public @NonNull String publicMatchId;
    @SerializedName("Domain")
    public @Nullable String domain;
    @SerializedName("PersonId")
    public @Nullable String personId;
    @SerializedName("Details")
    public @NonNull SimpleMatchForm.Details details;
    @SerializedName("InputForm")
    public @NonNull SimpleMatchForm.InputForm inputForm;
    @SerializedName("Permissions")
    public @NonNull SimpleMatchForm.Permissions permissions;
    @SerializedName("MatchFormOfficialSlot")
    public @NonNull List<MatchFormOfficialSlot> matchFormOfficialSlotList;

    /**
     * Here inputForm is a required argument. In the match-events and team-persons form entities it
     * is instead an optional field left null.
     */
    public SimpleMatchFormEntity(@NonNull String publicMatchId, @NonNull SimpleMatchForm.Details details, @NonNull SimpleMatchForm.InputForm inputForm, @NonNull SimpleMatchForm.Permissions permissions, @NonNull List<MatchFormOfficialSlot> matchFormOfficialSlotList) {
        this.publicMatchId = publicMatchId;
        this.details = details;
        this.inputForm = inputForm;
        this.permissions = permissions;
        this.matchFormOfficialSlotList = matchFormOfficialSlotList;
    }

    public static class DetailsEntity implements Serializable {
        @SerializedName("DisciplineStatus")
        public @NonNull List<SimpleMatchForm.Details.DisciplineStatus> disciplineStatusList;
        @SerializedName("AllowsPenaltyTakers")
        public @NonNull Boolean allowsPenaltyTakers;
        @SerializedName("HomeTeam")
        public @NonNull Team homeTeam;
        @SerializedName("AwayTeam")
        public @NonNull Team awayTeam;
        @SerializedName("Pool")
        public @NonNull Pool pool;

        /**
         * The parameters come in a different order from the fields. The discipline status list is
         * the last argument, though it is the first field. Most of the argument types differ, so a
         * mix-up among them fails to compile. HomeTeam and awayTeam are the exception: both are
         * Team, so swapping them still compiles.
         */
        public DetailsEntity(@NonNull Boolean allowsPenaltyTakers, @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull Pool pool, @NonNull List<SimpleMatchForm.Details.DisciplineStatus> disciplineStatusList) {
            this.disciplineStatusList = disciplineStatusList;
            this.allowsPenaltyTakers = allowsPenaltyTakers;
            this.homeTeam = homeTeam;
            this.awayTeam = awayTeam;
            this.pool = pool;
        }

        /**
         * Each entry pairs a code with its description and a matchStarted flag. The constructor
         * requires all three.
         */
        public static class DisciplineStatusEntity  implements Serializable {
            @SerializedName("Code")
            public @NonNull String code;
            @SerializedName("Description")
            public @NonNull String description;
            @SerializedName("MatchStarted")
            public @NonNull Boolean matchStarted;

            public DisciplineStatusEntity(@NonNull String code, @NonNull String description, @NonNull Boolean matchStarted) {
                this.code = code;
                this.description = description;
                this.matchStarted = matchStarted;
            }
        }
    }

    /**
     * No constructor is declared, so all seven fields begin null. Status and disciplineStatus are
     * plain Strings here, unlike the typed DisciplineStatus entries in DetailsEntity.
     */
    public static class InputFormEntity implements Serializable {
        @SerializedName("AwayScore")
        public @Nullable Integer awayScore;
        @SerializedName("AwayPenaltyShots")
        public @Nullable Integer awayPenaltyShots;
        @SerializedName("HomeScore")
        public @Nullable Integer homeScore;
        @SerializedName("HomePenaltyShots")
        public @Nullable Integer homePenaltyShots;
        @SerializedName("Status")
        public @Nullable String status;
        @SerializedName("DisciplineStatus")
        public @Nullable String disciplineStatus;
        @SerializedName("FinalApprove")
        public @Nullable Boolean finalApprove;
    }

    /**
     * All four flags are required and set together by the constructor, in the order they are
     * declared.
     */
    public static class PermissionsEntity implements Serializable {
        @SerializedName("OfficialEditAllowed")
        public @NonNull Boolean officialEditAllowed;
        @SerializedName("FinalizeAllowed")
        public @NonNull Boolean finalizeAllowed;
        @SerializedName("HomeTeamHighlight")
        public @NonNull Boolean homeTeamHighlight;
        @SerializedName("AwayTeamHighlight")
        public @NonNull Boolean awayTeamHighlight;

        public PermissionsEntity(@NonNull Boolean officialEditAllowed, @NonNull Boolean finalizeAllowed, @NonNull Boolean homeTeamHighlight, @NonNull Boolean awayTeamHighlight) {
            this.officialEditAllowed = officialEditAllowed;
            this.finalizeAllowed = finalizeAllowed;
            this.homeTeamHighlight = homeTeamHighlight;
            this.awayTeamHighlight = awayTeamHighlight;
        }
    }
}
