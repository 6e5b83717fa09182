/*
 * Gson-mapped pair of integer settings read from the keys MinimumDaysAdd and MinimumDaysDelete.
 * Both are boxed Integers, so a missing key leaves null, and unboxing that value would throw.
 */
package com.priverix.sportlinked.official.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficialBlackOutConfigEntity implements Serializable {
    @SerializedName("MinimumDaysAdd")
    @NonNull
    public Integer minimumDaysAdd;
    @SerializedName("MinimumDaysDelete")
    @NonNull
    public Integer minimumDaysDelete;

    public OfficialBlackOutConfigEntity(@NonNull Integer minimumDaysAdd, @NonNull Integer minimumDaysDelete) {
        this.minimumDaysAdd = minimumDaysAdd;
        this.minimumDaysDelete = minimumDaysDelete;
    }
}
