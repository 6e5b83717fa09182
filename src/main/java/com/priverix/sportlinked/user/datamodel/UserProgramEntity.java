/*
 * Describes the shape of a user's program payload for Gson. Each @SerializedName key of a JSON
 * object is read into a list field, with one list per kind of program item: matches as official,
 * secretary, team person or club, black-out days, volunteer tasks, trainings, club events, union
 * activities and tournament participation. The nested static classes extend the shared
 * program-item types. Each passes the common timestamp, details key and payload up to its super
 * constructor and adds role-specific fields such as Function. Every type implements Serializable
 * and has only fields and constructors, so the classes carry data with no behaviour or shared
 * state.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTask;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserProgramEntity implements Serializable {

    @SerializedName("ProgramItemMatchOfficial")
    @NonNull
    public List<UserProgram.ProgramItemMatchOfficial> programItemMatchOfficialList;

    @SerializedName("ProgramItemMatchSportlinkClubOfficial")
    @NonNull
    public List<UserProgram.ProgramItemMatchSportlinkClubOfficial> programItemMatchSportlinkClubOfficialList;

    /**
     * Typed with the base ProgramItemMatch rather than a UserProgram subtype, so secretary entries
     * carry no Function or other role field.
     */
    @SerializedName("ProgramItemMatchSecretary")
    @NonNull
    public List<ProgramItemMatch> programItemMatchSecretaryList;

    /**
     * Shares its element type with programItemMatchSportlinkClubList below, so the two lists are
     * told apart only by their JSON key and constructor position.
     */
    @SerializedName("ProgramItemMatchSportlinkClubSecretary")
    @NonNull
    public List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubSecretaryList;

    @SerializedName("ProgramItemMatchTeamPerson")
    @NonNull
    public List<UserProgram.ProgramItemMatchTeamPerson> programItemMatchTeamPersonList;

    @SerializedName("ProgramItemMatchSportlinkClub")
    @NonNull
    public List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList;

    @SerializedName("ProgramItemOfficialBlackOutDay")
    @NonNull
    public List<UserProgram.ProgramItemOfficialBlackOutDay> programItemOfficialBlackOutDayList;

    @SerializedName("ProgramItemVolunteerTask")
    @NonNull
    public List<UserProgram.ProgramItemVolunteerTask> programItemVolunteerTaskList;

    @SerializedName("ProgramItemTraining")
    @NonNull
    public List<UserProgram.ProgramItemTraining> programItemTrainingList;

    @SerializedName("ProgramItemClubEvent")
    @NonNull
    public List<ProgramItemClubEvent> programItemClubEventList;

    @SerializedName("ProgramItemUnionActivity")
    @NonNull
    public List<UserProgram.ProgramItemUnionActivity> programItemUnionActivityList;

    @SerializedName("ProgramItemClubTournamentParticipant")
    @NonNull
    public List<UserProgram.ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList;

    /**
     * Arguments are positional and follow field order. The secretary and plain Sportlink-club
     * lists have the same type, so swapping them at a call site still compiles and silently stores
     * each list in the other field.
     */
    public UserProgramEntity(
            @NonNull List<UserProgram.ProgramItemMatchOfficial> programItemMatchOfficialList,
            @NonNull List<UserProgram.ProgramItemMatchSportlinkClubOfficial> programItemMatchSportlinkClubOfficialList,
            @NonNull List<ProgramItemMatch> programItemMatchSecretaryList,
            @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubSecretaryList,
            @NonNull List<UserProgram.ProgramItemMatchTeamPerson> programItemMatchTeamPersonList,
            @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList,
            @NonNull List<UserProgram.ProgramItemOfficialBlackOutDay> programItemOfficialBlackOutDayList,
            @NonNull List<UserProgram.ProgramItemVolunteerTask> programItemVolunteerTaskList,
            @NonNull List<UserProgram.ProgramItemTraining> programItemTrainingList,
            @NonNull List<ProgramItemClubEvent> programItemClubEventList,
            @NonNull List<UserProgram.ProgramItemUnionActivity> programItemUnionActivityList,
            @NonNull List<UserProgram.ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList
    ) {
        // Each list reference is stored as given, with no copy or null check, so later changes to
        // a caller's list show through this object.
        this.programItemMatchOfficialList = programItemMatchOfficialList;
        this.programItemMatchSportlinkClubOfficialList = programItemMatchSportlinkClubOfficialList;
        this.programItemMatchSecretaryList = programItemMatchSecretaryList;
        this.programItemMatchSportlinkClubSecretaryList = programItemMatchSportlinkClubSecretaryList;
        this.programItemMatchTeamPersonList = programItemMatchTeamPersonList;
        this.programItemMatchSportlinkClubList = programItemMatchSportlinkClubList;
        this.programItemOfficialBlackOutDayList = programItemOfficialBlackOutDayList;
        this.programItemVolunteerTaskList = programItemVolunteerTaskList;
        this.programItemTrainingList = programItemTrainingList;
        this.programItemClubEventList = programItemClubEventList;
        this.programItemUnionActivityList = programItemUnionActivityList;
        this.programItemClubTournamentParticipantList = programItemClubTournamentParticipantList;
    }

    /**
     * Match item for a user acting as an official. The timestamp, details key and Match go to
     * ProgramItemMatch, and Function holds the role string.
     */
    public static class ProgramItemMatchOfficialEntity extends ProgramItemMatch implements Serializable {

        @SerializedName("Function")
        @NonNull
        public String function;

        public ProgramItemMatchOfficialEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull Match match,
                @NonNull String function
        ) {
            super(timestamp, detailsKey, match);

            this.function = function;
        }
    }

    /**
     * Same as the official entity but built on ProgramItemMatchSportlinkClub, so it also passes a
     * clubId through to the super constructor.
     */
    public static class ProgramItemMatchSportlinkClubOfficialEntity extends ProgramItemMatchSportlinkClub implements Serializable {

        @SerializedName("Function")
        @NonNull
        public String function;

        public ProgramItemMatchSportlinkClubOfficialEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull Match match,
                @NonNull String clubId,
                @NonNull String function
        ) {
            super(timestamp, detailsKey, match, clubId);

            this.function = function;
        }
    }

    /**
     * Match item for a team person, adding a Function string and the team task assignments for
     * that match.
     */
    public static class ProgramItemMatchTeamPersonEntity extends ProgramItemMatch implements Serializable {

        @SerializedName("Function")
        @NonNull
        public String function;

        /**
         * The element type is the UserProgram nested TeamTaskAssignment, not
         * TeamTaskAssignmentEntity below, and the list is stored as passed.
         */
        @SerializedName("TeamTaskAssignment")
        @NonNull
        public List<UserProgram.ProgramItemMatchTeamPerson.TeamTaskAssignment> teamTaskAssignmentList;

        public ProgramItemMatchTeamPersonEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull Match match,
                @NonNull String function,
                @NonNull List<UserProgram.ProgramItemMatchTeamPerson.TeamTaskAssignment> teamTaskAssignmentList
        ) {
            super(timestamp, detailsKey, match);

            this.function = function;
            this.teamTaskAssignmentList = teamTaskAssignmentList;
        }

        /**
         * One team task assignment. teamTaskId is required by the constructor, while taskIcon is
         * optional and stays null unless assigned later or filled from JSON.
         */
        public static class TeamTaskAssignmentEntity implements Serializable {

            @SerializedName("TaskIcon")
            @Nullable
            public String taskIcon;

            @SerializedName("TeamTaskId")
            @NonNull
            public String teamTaskId;

            public TeamTaskAssignmentEntity(
                    @NonNull String teamTaskId
            ) {
                this.teamTaskId = teamTaskId;
            }
        }
    }

    /**
     * Program item that extends ProgramItem directly and wraps an OfficialBlackOutDay as its only
     * payload.
     */
    public static class ProgramItemOfficialBlackOutDayEntity extends ProgramItem implements Serializable {

        @SerializedName("OfficialBlackOutDay")
        @NonNull
        public OfficialBlackOutDay officialBlackOutDay;

        public ProgramItemOfficialBlackOutDayEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull OfficialBlackOutDay officialBlackOutDay
        ) {
            super(timestamp, detailsKey);
            this.officialBlackOutDay = officialBlackOutDay;
        }
    }

    /**
     * Program item for a club volunteer task. It holds an end timestamp next to the base
     * timestamp, and an event UID alongside the ClubVolunteerTask itself.
     */
    public static class ProgramItemVolunteerTaskEntity extends ProgramItem implements Serializable {

        @SerializedName("EventUID")
        @NonNull
        public String eventUID;

        /**
         * Timestamps are kept as raw strings, with no parsing here and no check that the end is
         * after the base timestamp. Code comparing them must parse both first.
         */
        @SerializedName("EndTimestamp")
        @NonNull
        public String endTimestamp;

        @SerializedName("ClubVolunteerTask")
        @NonNull
        public ClubVolunteerTask clubVolunteerTask;

        public ProgramItemVolunteerTaskEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull String eventUID,
                @NonNull String endTimestamp,
                @NonNull ClubVolunteerTask clubVolunteerTask
        ) {
            super(timestamp, detailsKey);

            this.eventUID = eventUID;
            this.endTimestamp = endTimestamp;
            this.clubVolunteerTask = clubVolunteerTask;
        }
    }

    /**
     * Training item for a club. The constructor takes nine required values and leaves remarks and
     * dressingRoom null.
     */
    public static class ProgramItemTrainingEntity extends ProgramItem implements Serializable {

        @SerializedName("ClubId")
        @NonNull
        public String clubId;

        /**
         * Boxed Integer here and Boolean for isAllDay, not primitives, so an absent JSON value
         * leaves null. Unboxing such a field into an int or boolean then throws
         * NullPointerException.
         */
        @SerializedName("TrainingId")
        @NonNull
        public Integer trainingId;

        @SerializedName("Name")
        @NonNull
        public String name;

        @SerializedName("EventUID")
        @NonNull
        public String eventUID;

        @SerializedName("EndTimestamp")
        @NonNull
        public String endTimestamp;

        @SerializedName("Location")
        @NonNull
        public String location;

        @SerializedName("Remarks")
        @Nullable
        public String remarks;

        @SerializedName("DressingRoom")
        @Nullable
        public String dressingRoom;

        @SerializedName("IsAllDay")
        @NonNull
        public Boolean isAllDay;

        public ProgramItemTrainingEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull String clubId,
                @NonNull Integer trainingId,
                @NonNull String name,
                @NonNull String eventUID,
                @NonNull String endTimestamp,
                @NonNull String location,
                @NonNull Boolean isAllDay
        ) {
            super(timestamp, detailsKey);

            this.clubId = clubId;
            this.trainingId = trainingId;
            this.name = name;
            this.eventUID = eventUID;
            this.endTimestamp = endTimestamp;
            this.location = location;
            this.isAllDay = isAllDay;
        }
    }

    /**
     * Union activity item. parentActivityName and website are optional and are not set by the
     * constructor.
     */
    public static class ProgramItemUnionActivityEntity extends ProgramItem implements Serializable {

        @SerializedName("PublicActivityId")
        @NonNull
        public String publicActivityId;

        @SerializedName("ActivityName")
        @NonNull
        public String activityName;

        @SerializedName("ParentActivityName")
        @Nullable
        public String parentActivityName;

        @SerializedName("IsManager")
        @NonNull
        public Boolean isManager;

        @SerializedName("EndTimestamp")
        @NonNull
        public String endTimestamp;

        @SerializedName("Website")
        @Nullable
        public String website;

        /**
         * Parameter order differs from field order. endTimestamp, activityName and
         * publicActivityId are all Strings, so a call that mixes them up still compiles and stores
         * values in the wrong fields.
         */
        public ProgramItemUnionActivityEntity(
                @NonNull String timestamp,
                @NonNull String detailsKey,
                @NonNull String endTimestamp,
                @NonNull String activityName,
                @NonNull String publicActivityId,
                @NonNull Boolean isManager

        ) {
            super(timestamp, detailsKey);

            this.endTimestamp = endTimestamp;
            this.activityName = activityName;
            this.publicActivityId = publicActivityId;
            this.isManager = isManager;
        }
    }

    /**
     * Tournament participation item. The ClubTournament goes to ProgramItemClubTournament, and
     * Function adds a role string.
     */
    public static class ProgramItemClubTournamentParticipantEntity extends ProgramItemClubTournament implements Serializable {

        @SerializedName("Function")
        @NonNull
        public String function;

        public ProgramItemClubTournamentParticipantEntity(@NonNull String timestamp,
                                                          @NonNull String detailsKey,
                                                          @NonNull ClubTournament clubTournament,
                                                          @NonNull String function) {
            super(timestamp, detailsKey, clubTournament);

            this.function = function;
        }
    }
}
