/*
 * Holds a team's attendance list for one match: the match and team ids, whether the team plays on
 * its own facility, an info block with a presence-lock flag, and one attendee per team person.
 * TeamPersonAttendeeEntity extends TeamPerson with team-manager, presence and transport state, and
 * InfoEntity carries the lock flag.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.match.logic.MatchPresenceState;
import com.priverix.sportlinked.match.logic.MatchTransportState;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchPresenceListEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("PublicTeamId")
    @NonNull
    public String publicTeamId;

    @SerializedName("IsOnOwnFacility")
    @NonNull
    public Boolean isOnOwnFacility;

    /**
     * Typed as MatchPresenceList.Info, not the nested InfoEntity below, so Gson builds that
     * logic-layer type from the "Info" object.
     */
    @SerializedName("Info")
    @NonNull
    public MatchPresenceList.Info info;

    /**
     * Likewise holds MatchPresenceList.TeamPersonAttendee elements; each entry in the JSON array
     * becomes one of those.
     */
    @SerializedName("TeamPersonAttendee")
    @NonNull
    public List<MatchPresenceList.TeamPersonAttendee> teamPersonAttendeeList;

    /**
     * Stores all five references as given. The attendee list is shared with the caller, not
     * copied.
     */
    public MatchPresenceListEntity(@NonNull String publicMatchId, @NonNull String publicTeamId, @NonNull Boolean isOnOwnFacility, @NonNull MatchPresenceList.Info info, @NonNull List<MatchPresenceList.TeamPersonAttendee> teamPersonAttendeeList) {

        this.publicMatchId = publicMatchId;
        this.publicTeamId = publicTeamId;
        this.isOnOwnFacility = isOnOwnFacility;
        this.info = info;
        this.teamPersonAttendeeList = teamPersonAttendeeList;
    }

    public static class TeamPersonAttendeeEntity extends TeamPerson implements Serializable {

        @SerializedName("IsTeamManager")
        @NonNull
        public Boolean isTeamManager;

        @SerializedName("MatchPresenceState")
        @NonNull
        public MatchPresenceState matchPresenceState;

        @SerializedName("MatchTransportState")
        @NonNull
        public MatchTransportState matchTransportState;

        /**
         * Forwards the six person fields to TeamPerson, then sets the three attendee fields; all
         * nine parameters are marked required.
         */
        public TeamPersonAttendeeEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull TeamPersonFunction teamPersonFunction, @NonNull Boolean isTeamManager, @NonNull MatchPresenceState matchPresenceState, @NonNull MatchTransportState matchTransportState) {

            super(personId, lastName, gender, privacyLevel, relationType, teamPersonFunction);

            this.isTeamManager = isTeamManager;
            this.matchPresenceState = matchPresenceState;
            this.matchTransportState = matchTransportState;
        }
    }

    public static class InfoEntity implements Serializable {

        /**
         * A boxed Boolean: a missing key leaves it null, which throws if it is unboxed in a
         * condition.
         */
        @SerializedName("IsPresenceLocked")
        @NonNull
        public Boolean isPresenceLocked;

        public InfoEntity(@NonNull Boolean isPresenceLocked) {

            this.isPresenceLocked = isPresenceLocked;
        }
    }
}
