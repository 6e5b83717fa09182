/*
 * Gson-mapped record of one black-out period whose start and end are kept as unparsed strings.
 * Nothing here checks that the end follows the start.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficialBlackOutDayEntity implements Serializable {
    /**
     * Both text fields are optional, and the constructor does not set either of them.
     */
    @SerializedName("Info")
    @Nullable
    public String info;
    @SerializedName("UnionInfo")
    @Nullable
    public String unionInfo;
    @SerializedName("StartDateTime")
    @NonNull
    public String startDateTime;
    @SerializedName("EndDateTime")
    @NonNull
    public String endDateTime;

    public OfficialBlackOutDayEntity(@NonNull String startDateTime, @NonNull String endDateTime) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }
}
