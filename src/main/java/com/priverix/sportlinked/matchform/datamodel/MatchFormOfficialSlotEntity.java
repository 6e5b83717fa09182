/*
 * Represents one official position on a match form, mapped to JSON by Gson. It records the
 * position number, whether the position must be filled, whether the away side is responsible for
 * it, whether it can be edited or extended, and a text label. The constructor sets every flag and
 * the label. Only matchOfficial is left null, so a slot can exist before any official is attached
 * to it.
 */
package com.priverix.sportlinked.matchform.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MatchFormOfficialSlotEntity implements Serializable {

    @SerializedName("Position")
    public @NonNull Integer position;
    @SerializedName("Required")
    public @NonNull Boolean required;
    @SerializedName("AwayResponsibility")
    public @NonNull Boolean awayResponsibility;
    @SerializedName("Editable")
    public @NonNull Boolean editable;
    @SerializedName("MoreEnabled")
    public @NonNull Boolean moreEnabled;
    @SerializedName("FunctionDescription")
    public @NonNull String functionDescription;
    @SerializedName("MatchOfficial")
    public @Nullable MatchOfficial matchOfficial;

    public MatchFormOfficialSlotEntity(@NonNull Integer position, @NonNull Boolean required, @NonNull Boolean awayResponsibility, @NonNull Boolean editable, @NonNull Boolean moreEnabled, @NonNull String functionDescription) {
        this.position = position;
        this.required = required;
        this.awayResponsibility = awayResponsibility;
        this.editable = editable;
        this.moreEnabled = moreEnabled;
        this.functionDescription = functionDescription;
    }
}
