/*
 * Describes one event within a match as read from JSON. It holds the match it belongs to, a list
 * of details, and optional fields for the event id and type, period, offset time, team, people,
 * charge code and description.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchEventDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchEventEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    /**
     * The element type is the logic-layer MatchEventDetail, so Gson builds those objects directly
     * from the nested JSON array.
     */
    @SerializedName("MatchEventDetails")
    @NonNull
    public List<MatchEventDetail> matchEventDetailsList;

    @SerializedName("EventId")
    @Nullable
    public Integer eventId;

    @SerializedName("TypeOfEvent")
    @Nullable
    public Integer typeOfEvent;

    @SerializedName("OffsetTime")
    @Nullable
    public String offsetTime;

    @SerializedName("PeriodId")
    @Nullable
    public Integer periodId;

    @SerializedName("PublicTeamId")
    @Nullable
    public String publicTeamId;

    @SerializedName("RoleId")
    @Nullable
    public String roleId;

    @SerializedName("PersonId")
    @Nullable
    public String personId;

    @SerializedName("OtherPersonId")
    @Nullable
    public String otherPersonId;

    @SerializedName("ChargeCodeId")
    @Nullable
    public String chargeCodeId;

    @SerializedName("EventDescription")
    @Nullable
    public String eventDescription;

    /**
     * Only the match id and detail list are required. Every other field stays null, and the
     * Integer ones throw if unboxed to int while null.
     */
    public MatchEventEntity(@NonNull String publicMatchId, @NonNull List<MatchEventDetail> matchEventDetailsList) {

        this.publicMatchId = publicMatchId;
        this.matchEventDetailsList = matchEventDetailsList;
    }
}
