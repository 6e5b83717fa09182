/*
 * Extends the basic match result with per-side permission flags, formation view and edit flags,
 * timing settings, line-ups, officials, events, periods and competition details. Gson fills these
 * fields by the names in SerializedName and also includes the fields inherited from MatchResult.
 * The constructor passes the nine base values up to MatchResult and assigns the rest one by one.
 * extraTime is the only field here the constructor leaves unset, so it stays null unless it comes
 * from JSON or is assigned later.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.logic.MatchResultScore;
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson;
import com.priverix.sportlinked.team.logic.Team;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the inherited fields only if MatchResult is itself Serializable;
 * otherwise they are rebuilt through its no-argument constructor on reading.
 */
public class MatchResultDetailsEntity extends MatchResult implements Serializable {
    /**
     * These flags are boxed Booleans and the NonNull annotation is only a lint hint, so a key
     * missing from JSON leaves the field null, and using it in a condition then throws
     * NullPointerException on unboxing.
     */
    @NonNull
    @SerializedName("IsHomeMatchEventEditorAuthorized")
    public Boolean isHomeMatchEventEditorAuthorized;

    @NonNull
    @SerializedName("IsAwayMatchEventEditorAuthorized")
    public Boolean isAwayMatchEventEditorAuthorized;

    @NonNull
    @SerializedName("IsHomeGoalsAssignmentAuthorized")
    public Boolean isHomeGoalsAssignmentAuthorized;

    @NonNull
    @SerializedName("IsAwayGoalsAssignmentAuthorized")
    public Boolean isAwayGoalsAssignmentAuthorized;

    @NonNull
    @SerializedName("IsComplaintAuthorized")
    public Boolean isComplaintAuthorized;

    @NonNull
    @SerializedName("IsPWFAuthorized")
    public Boolean isPWFAuthorized;

    /**
     * View and edit flags are given per side, so the home and away formations can be shown or
     * edited independently of each other and of the authorization flags above.
     */
    @NonNull
    @SerializedName("HomeFormationView")
    public Boolean homeFormationView;

    @NonNull
    @SerializedName("AwayFormationView")
    public Boolean awayFormationView;

    @NonNull
    @SerializedName("HomeFormationEdit")
    public Boolean homeFormationEdit;

    @NonNull
    @SerializedName("AwayFormationEdit")
    public Boolean awayFormationEdit;

    /**
     * duration is required and set by the constructor, while extraTime below is nullable and never
     * set by the constructor.
     */
    @NonNull
    @SerializedName("Duration")
    public Integer duration;

    @Nullable
    @SerializedName("ExtraTime")
    public Integer extraTime;

    @NonNull
    @SerializedName("AllowsBasePlayers")
    public Boolean allowsBasePlayers;

    /**
     * Gson maps this enum by constant name, so the JSON value must be exactly NONE, SECOND, MINUTE
     * or PERIOD; any other string is read as null despite the NonNull annotation.
     */
    @NonNull
    @SerializedName("EventTimeResolution")
    public EventTimeResolution eventTimeResolution;

    public enum EventTimeResolution {
        NONE,
        SECOND,
        MINUTE,
        PERIOD
    };

    @NonNull
    @SerializedName("IsSportlinkClubMatch")
    public Boolean isSportlinkClubMatch;

    @NonNull
    @SerializedName("IsLive")
    public Boolean isLive;

    /**
     * The officials, line-up, event and period values are held by reference as passed in; the
     * constructor makes no copies, so a caller that changes a list later changes this object too.
     */
    @NonNull
    @SerializedName("MatchOfficial")
    public List<MatchOfficial> matchOfficialList;

    @NonNull
    @SerializedName("HomeTeamPerson")
    public List<MatchResultTeamPerson> homeTeamPersonList;

    @NonNull
    @SerializedName("AwayTeamPerson")
    public List<MatchResultTeamPerson> awayTeamPersonList;

    @NonNull
    @SerializedName("MatchEvents")
    public MatchEvents matchEvents;

    @NonNull
    @SerializedName("MatchPeriod")
    public List<MatchPeriod> matchPeriodList;

    @NonNull
    @SerializedName("CompetitionDetails")
    public MatchResultDetails.CompetitionDetails competitionDetails;

    /**
     * Holds only an optional sport id; as a static nested class it needs no outer instance and can
     * be created and serialized on its own.
     */
    public static class CompetitionDetailsEntity implements Serializable {
        @Nullable
        @SerializedName("SportId")
        public String sportId;
    }


    /**
     * Takes the nine base match values first, in the order MatchResult's constructor expects,
     * followed by the detail fields in declaration order with extraTime left out.
     */
    public MatchResultDetailsEntity(@NonNull String publicMatchId,
                                    @NonNull Integer externalMatchId,
                                    @NonNull String matchDateTime,
                                    @NonNull String status,
                                    @NonNull Team homeTeam,
                                    @NonNull Team awayTeam,
                                    @NonNull String statusDescription,
                                    @NonNull MatchResultScore homeResult,
                                    @NonNull MatchResultScore awayResult,
                                    @NonNull Boolean isHomeMatchEventEditorAuthorized,
                                    @NonNull Boolean isAwayMatchEventEditorAuthorized,
                                    @NonNull Boolean isHomeGoalsAssignmentAuthorized,
                                    @NonNull Boolean isAwayGoalsAssignmentAuthorized,
                                    @NonNull Boolean isComplaintAuthorized,
                                    @NonNull Boolean isPWFAuthorized,
                                    @NonNull Boolean homeFormationView,
                                    @NonNull Boolean awayFormationView,
                                    @NonNull Boolean homeFormationEdit,
                                    @NonNull Boolean awayFormationEdit,
                                    @NonNull Integer duration,
                                    @NonNull Boolean allowsBasePlayers,
                                    @NonNull EventTimeResolution eventTimeResolution,
                                    @NonNull Boolean isSportlinkClubMatch,
                                    @NonNull Boolean isLive,
                                    @NonNull List<MatchOfficial> matchOfficialList,
                                    @NonNull List<MatchResultTeamPerson> homeTeamPersonList,
                                    @NonNull List<MatchResultTeamPerson> awayTeamPersonList,
                                    @NonNull MatchEvents matchEvents,
                                    @NonNull List<MatchPeriod> matchPeriodList,
                                    @NonNull MatchResultDetails.CompetitionDetails competitionDetails) {
        // Arguments are positional: many neighbours share a type, so passing awayResult before
        // homeResult, or swapping two Boolean flags, compiles and silently stores the wrong value.
        super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, statusDescription, homeResult, awayResult);
        this.isHomeMatchEventEditorAuthorized = isHomeMatchEventEditorAuthorized;
        this.isAwayMatchEventEditorAuthorized = isAwayMatchEventEditorAuthorized;
        this.isHomeGoalsAssignmentAuthorized = isHomeGoalsAssignmentAuthorized;
        this.isAwayGoalsAssignmentAuthorized = isAwayGoalsAssignmentAuthorized;
        this.isComplaintAuthorized = isComplaintAuthorized;
        this.isPWFAuthorized = isPWFAuthorized;
        this.homeFormationView = homeFormationView;
        this.awayFormationView = awayFormationView;
        this.homeFormationEdit = homeFormationEdit;
        this.awayFormationEdit = awayFormationEdit;
        this.duration = duration;
        this.allowsBasePlayers = allowsBasePlayers;
        this.eventTimeResolution = eventTimeResolution;
        this.isSportlinkClubMatch = isSportlinkClubMatch;
        this.isLive = isLive;
        this.matchOfficialList = matchOfficialList;
        this.homeTeamPersonList = homeTeamPersonList;
        this.awayTeamPersonList = awayTeamPersonList;
        this.matchEvents = matchEvents;
        this.matchPeriodList = matchPeriodList;
        this.competitionDetails = competitionDetails;

    }
}
