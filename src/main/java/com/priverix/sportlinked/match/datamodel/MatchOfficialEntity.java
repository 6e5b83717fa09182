/*
 * Extends Person with an official's role in a match, assignment ids, a function code and its text,
 * and optional contact data.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.logic.Communication;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchOfficialEntity extends Person implements Serializable {

    public enum RoleId {
        MATCH_OFFICIAL,
        OTHER_OFFICIAL,
        OFFICIAL_OFFICIAL,
        CLUB_OFFICIAL
    }

    @SerializedName("RoleId")
    @NonNull
    public RoleId roleId;

    @SerializedName("OfficialId")
    @Nullable
    public Integer officialId;

    @SerializedName("VisitedOfficialId")
    @Nullable
    public Integer visitedOfficialId;

    @SerializedName("FunctionId")
    @NonNull
    public String functionId;

    @SerializedName("FunctionDescription")
    @NonNull
    public String functionDescription;

    @SerializedName("Communication")
    @Nullable
    public Communication communication;

    /**
     * Sets the five Person fields through super, then the three required fields here. officialId,
     * visitedOfficialId and communication stay null.
     */
    public MatchOfficialEntity(@NonNull String personId, @NonNull String lastName, @NonNull PersonEntity.Gender gender, @NonNull PersonEntity.PrivacyLevel privacyLevel, @NonNull PersonEntity.RelationType relationType, @NonNull RoleId roleId, @NonNull String functionId, @NonNull String functionDescription) {
        super(personId, lastName, gender, privacyLevel, relationType);

        this.roleId = roleId;
        this.functionId = functionId;
        this.functionDescription = functionDescription;
    }
}
