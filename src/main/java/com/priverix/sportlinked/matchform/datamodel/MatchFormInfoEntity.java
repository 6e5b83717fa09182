/*
 * Gson-mapped description of a match form's setup: the match's public ID, its details, the team
 * person functions, and optional lists of periods, charge codes and formations. DetailsEntity
 * groups per-match flags, start time, teams and pool, and nests ClassAttributesEntity
 * (registration rules, player-count limits, event time resolution), CompetitionDetailsEntity
 * (duration, parts, sport, extra time) and DisciplineStatusEntity. ChargeCodeEntity groups
 * selectable options under a numeric event type. Each constructor sets only the non-null fields
 * and leaves the nullable ones to callers or Gson.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchFormInfoEntity implements Serializable {
    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;
    @SerializedName("Details")
    @NonNull
    public MatchFormInfo.Details details;
    @SerializedName("TeamPersonFunction")
    @NonNull
    public List<TeamPersonFunction> teamPersonFunctionList;
    /**
     * The three optional lists stay null when the response lacks them, which is not the same as an
     * empty list, so code that iterates them needs a null check first.
     */
    @SerializedName("MatchPeriod")
    @Nullable
    public List<MatchPeriod> matchPeriodList;
    @SerializedName("ChargeCode")
    @Nullable
    public List<MatchFormInfo.ChargeCode> chargeCodeList;
    @SerializedName("MatchFormation")
    @Nullable
    public List<MatchFormation> matchFormationList;

    /**
     * Only the three required values are taken, so matchPeriodList, chargeCodeList and
     * matchFormationList start out null.
     */
    public MatchFormInfoEntity(@NonNull String publicMatchId, @NonNull MatchFormInfo.Details details, @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
        this.publicMatchId = publicMatchId;
        this.details = details;
        this.teamPersonFunctionList = teamPersonFunctionList;
    }

    public static class DetailsEntity implements Serializable {
        @SerializedName("IsProfessional")
        @NonNull
        public Boolean isProfessional;
        @SerializedName("HomeTrainerLicenseMandatory")
        @NonNull
        public Boolean homeTrainerLicenseMandatory;
        @SerializedName("AwayTrainerLicenseMandatory")
        @NonNull
        public Boolean awayTrainerLicenseMandatory;
        @SerializedName("HomePlayAuthorizationEnabled")
        @NonNull
        public Boolean homePlayAuthorizationEnabled;
        @SerializedName("AwayPlayAuthorizationEnabled")
        @NonNull
        public Boolean awayPlayAuthorizationEnabled;
        /**
         * Start time stays the raw JSON string, and this class neither parses nor validates its
         * format.
         */
        @SerializedName("StartTime")
        @NonNull
        public String startTime;
        @SerializedName("ClassAttributes")
        @NonNull
        public MatchFormInfo.Details.ClassAttributes classAttributes;
        @SerializedName("CompetitionDetails")
        @NonNull
        public MatchFormInfo.Details.CompetitionDetails competitionDetails;
        @SerializedName("HomeTeam")
        @NonNull
        public Team homeTeam;
        @SerializedName("AwayTeam")
        @NonNull
        public Team awayTeam;
        @SerializedName("Pool")
        @NonNull
        public Pool pool;
        /**
         * The JSON key is singular while the field is a List, so Gson expects a JSON array under
         * DisciplineStatus.
         */
        @SerializedName("DisciplineStatus")
        @NonNull
        public List<MatchFormInfo.Details.DisciplineStatus> disciplineStatusList;
        @SerializedName("Info")
        @Nullable
        public String info;
        @SerializedName("PrecedingPublicMatchId")
        @Nullable
        public String precedingPublicMatchId;

        /**
         * Twelve required values in fixed order, with info and precedingPublicMatchId left null.
         * Five adjacent Boolean parameters mean a swapped argument compiles silently, for example
         * the away license flag passed where the home one belongs.
         */
        public DetailsEntity(@NonNull Boolean isProfessional, @NonNull Boolean homeTrainerLicenseMandatory, @NonNull Boolean awayTrainerLicenseMandatory, @NonNull Boolean homePlayAuthorizationEnabled, @NonNull Boolean awayPlayAuthorizationEnabled, @NonNull String startTime, @NonNull MatchFormInfo.Details.ClassAttributes classAttributes, @NonNull MatchFormInfo.Details.CompetitionDetails competitionDetails, @NonNull Team homeTeam, @NonNull Team awayTeam, @NonNull Pool pool, @NonNull List<MatchFormInfo.Details.DisciplineStatus> disciplineStatusList) {
            this.isProfessional = isProfessional;
            this.homeTrainerLicenseMandatory = homeTrainerLicenseMandatory;
            this.awayTrainerLicenseMandatory = awayTrainerLicenseMandatory;
            this.homePlayAuthorizationEnabled = homePlayAuthorizationEnabled;
            this.awayPlayAuthorizationEnabled = awayPlayAuthorizationEnabled;
            this.startTime = startTime;
            this.classAttributes = classAttributes;
            this.competitionDetails = competitionDetails;
            this.homeTeam = homeTeam;
            this.awayTeam = awayTeam;
            this.pool = pool;
            this.disciplineStatusList = disciplineStatusList;
        }

        public static class ClassAttributesEntity implements Serializable {
            @SerializedName("EventTimeResolution")
            @NonNull
            public EventTimeResolution eventTimeResolution;
            @SerializedName("AllowsPenaltyTakers")
            @NonNull
            public Boolean allowsPenaltyTakers;
            @SerializedName("MandatoryGoalTakers")
            @NonNull
            public Boolean mandatoryGoalTakers;
            @SerializedName("MandatoryRegistrations")
            @NonNull
            public MandatoryRegistrations mandatoryRegistrations;
            @SerializedName("MandatoryGenderBalance")
            @NonNull
            public Boolean mandatoryGenderBalance;
            @SerializedName("MandatoryShirtNumbers")
            @NonNull
            public Boolean mandatoryShirtNumbers;
            @SerializedName("MandatoryBasePlayerFunction")
            @NonNull
            public Boolean mandatoryBasePlayerFunction;
            @SerializedName("MandatoryTeamLeader")
            @NonNull
            public Boolean mandatoryTeamLeader;
            @SerializedName("MandatoryIdentification")
            @NonNull
            public Boolean mandatoryIdentification;
            @SerializedName("AssumePlayersPassPresent")
            @NonNull
            public Boolean assumePlayersPassPresent;
            @SerializedName("AllowsBasePlayers")
            @NonNull
            public Boolean allowsBasePlayers;
            /**
             * Counts are boxed Integers, and == between two of them compares identity, which is
             * only guaranteed to agree with value equality inside the Integer cache range of -128
             * to 127, so compare them with equals or after unboxing.
             */
            @SerializedName("MaxOlderPlayerCount")
            @NonNull
            public Integer maxOlderPlayerCount;
            @SerializedName("MinPlayerCount")
            @NonNull
            public Integer minPlayerCount;
            @SerializedName("MaxPlayerCount")
            @NonNull
            public Integer maxPlayerCount;
            /**
             * Base-player limits go max before min, the reverse of the general player counts just
             * above, and the constructor keeps that same order, so take care with positional
             * arguments.
             */
            @SerializedName("MaxBasePlayerCount")
            @NonNull
            public Integer maxBasePlayerCount;
            @SerializedName("MinBasePlayerCount")
            @NonNull
            public Integer minBasePlayerCount;
            @SerializedName("OptionalCaptain")
            @NonNull
            public Boolean optionalCaptain;
            @SerializedName("OptionalOfficial")
            @NonNull
            public Boolean optionalOfficial;
            @SerializedName("ClubRefereeAllowed")
            @NonNull
            public Boolean clubRefereeAllowed;
            /**
             * This is the only optional attribute and the constructor doesn't take it, so it is
             * null unless Gson or a caller sets it, and unboxing it unchecked throws
             * NullPointerException.
             */
            @SerializedName("NetPlayingTime")
            @Nullable
            public Integer netPlayingTime;

            /**
             * Nineteen positional arguments, twelve of them Boolean, in the same order as the
             * fields above, with netPlayingTime excluded.
             */
            public ClassAttributesEntity(@NonNull EventTimeResolution eventTimeResolution, @NonNull Boolean allowsPenaltyTakers, @NonNull Boolean mandatoryGoalTakers, @NonNull MandatoryRegistrations mandatoryRegistrations, @NonNull Boolean mandatoryGenderBalance, @NonNull Boolean mandatoryShirtNumbers, @NonNull Boolean mandatoryBasePlayerFunction, @NonNull Boolean mandatoryTeamLeader, @NonNull Boolean mandatoryIdentification, @NonNull Boolean assumePlayersPassPresent, @NonNull Boolean allowsBasePlayers, @NonNull Integer maxOlderPlayerCount, @NonNull Integer minPlayerCount, @NonNull Integer maxPlayerCount, @NonNull Integer maxBasePlayerCount, @NonNull Integer minBasePlayerCount, @NonNull Boolean optionalCaptain, @NonNull Boolean optionalOfficial, @NonNull Boolean clubRefereeAllowed) {
                this.eventTimeResolution = eventTimeResolution;
                this.allowsPenaltyTakers = allowsPenaltyTakers;
                this.mandatoryGoalTakers = mandatoryGoalTakers;
                this.mandatoryRegistrations = mandatoryRegistrations;
                this.mandatoryGenderBalance = mandatoryGenderBalance;
                this.mandatoryShirtNumbers = mandatoryShirtNumbers;
                this.mandatoryBasePlayerFunction = mandatoryBasePlayerFunction;
                this.mandatoryTeamLeader = mandatoryTeamLeader;
                this.mandatoryIdentification = mandatoryIdentification;
                this.assumePlayersPassPresent = assumePlayersPassPresent;
                this.allowsBasePlayers = allowsBasePlayers;
                this.maxOlderPlayerCount = maxOlderPlayerCount;
                this.minPlayerCount = minPlayerCount;
                this.maxPlayerCount = maxPlayerCount;
                this.maxBasePlayerCount = maxBasePlayerCount;
                this.minBasePlayerCount = minBasePlayerCount;
                this.optionalCaptain = optionalCaptain;
                this.optionalOfficial = optionalOfficial;
                this.clubRefereeAllowed = clubRefereeAllowed;
            }

            /**
             * Constants are matched to JSON by name, so a new one must be spelled exactly as the
             * JSON sends it, and reordering them changes their ordinal() values.
             */
            public enum EventTimeResolution {
                NONE,
                SECOND,
                MINUTE,
                PERIOD,
            }

            /**
             * NONE is a constant here, so a missing key, which gives null, and an explicit NONE
             * are two distinct states.
             */
            public enum MandatoryRegistrations {
                YELLOW_CARD,
                TIME_PENALTY,
                NONE,
            }
        }

        /**
         * Duration and matchParts are required, while extraTime is optional and left null by the
         * constructor.
         */
        public static class CompetitionDetailsEntity implements Serializable {
            @SerializedName("Duration")
            @NonNull
            public Integer duration;
            /**
             * Like the other counts, matchParts is stored as received and is not checked against
             * the duration or any range.
             */
            @SerializedName("MatchParts")
            @NonNull
            public Integer matchParts;
            @SerializedName("SportId")
            @NonNull
            public String sportId;
            @SerializedName("ExtraTime")
            @Nullable
            public Integer extraTime;

            public CompetitionDetailsEntity(@NonNull Integer duration, @NonNull Integer matchParts, @NonNull String sportId) {
                this.duration = duration;
                this.matchParts = matchParts;
                this.sportId = sportId;
            }
        }

        /**
         * Every discipline status needs its code, its description and its matchStarted flag, and
         * this class has no optional fields.
         */
        public static class DisciplineStatusEntity implements Serializable {
            @SerializedName("Code")
            @NonNull
            public String code;
            @SerializedName("Description")
            @NonNull
            public String description;
            @SerializedName("MatchStarted")
            @NonNull
            public Boolean matchStarted;

            public DisciplineStatusEntity(@NonNull String code, @NonNull String description, @NonNull Boolean matchStarted) {
                this.code = code;
                this.description = description;
                this.matchStarted = matchStarted;
            }
        }
    }

    /**
     * Groups charge-code options under a numeric event type, which is stored as received. The
     * Option key is singular but must hold a JSON array.
     */
    public static class ChargeCodeEntity implements Serializable {
        @SerializedName("TypeOfEvent")
        @NonNull
        public Integer typeOfEvent;
        @SerializedName("Option")
        @NonNull
        public List<MatchFormInfo.ChargeCode.Option> optionList;

        public ChargeCodeEntity(@NonNull Integer typeOfEvent, @NonNull List<MatchFormInfo.ChargeCode.Option> optionList) {
            this.typeOfEvent = typeOfEvent;
            this.optionList = optionList;
        }

        /**
         * All three strings are required and stored as given, and nothing here checks for
         * duplicate chargeCodeId values across options.
         */
        public static class OptionEntity implements Serializable {
            @SerializedName("ChargeCodeId")
            @NonNull
            public String chargeCodeId;
            @SerializedName("ChargeCode")
            @NonNull
            public String chargeCode;
            @SerializedName("ChargeCodeDescription")
            @NonNull
            public String chargeCodeDescription;

            public OptionEntity(@NonNull String chargeCodeId, @NonNull String chargeCode, @NonNull String chargeCodeDescription) {
                this.chargeCodeId = chargeCodeId;
                this.chargeCode = chargeCode;
                this.chargeCodeDescription = chargeCodeDescription;
            }
        }
    }

}
