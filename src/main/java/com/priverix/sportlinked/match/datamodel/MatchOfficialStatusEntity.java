/*
 * Carries one official's status for a match: the match, official and function ids, the role as
 * plain text and a cancel reason, all five required by the constructor.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchOfficialStatusEntity implements Serializable {

    @SerializedName("PublicMatchId")
    @NonNull
    public String publicMatchId;

    @SerializedName("OfficialId")
    @NonNull
    public Integer officialId;

    @SerializedName("FunctionId")
    @NonNull
    public String functionId;

    /**
     * A plain String here, unlike the RoleId enum on MatchOfficialEntity, so any text is kept
     * without mapping to a constant.
     */
    @SerializedName("RoleId")
    @NonNull
    public String roleId;

    @SerializedName("CancelReason")
    @NonNull
    public String cancelReason;

    public MatchOfficialStatusEntity(@NonNull String publicMatchId, @NonNull Integer officialId, @NonNull String functionId, @NonNull String roleId, @NonNull String cancelReason) {

        this.publicMatchId = publicMatchId;
        this.officialId = officialId;
        this.functionId = functionId;
        this.roleId = roleId;
        this.cancelReason = cancelReason;
    }
}
