/*
 * Carries one detail as three optional Gson-mapped fields: an id, a type and a value. The implicit
 * no-arg constructor leaves all three null until JSON or code sets them.
 */
package com.priverix.sportlinked.match.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchEventDetailEntity implements Serializable {

    @SerializedName("MatchEventDetailId")
    @Nullable
    public Integer matchEventDetailId;

    @SerializedName("MatchEventDetailType")
    @Nullable
    public String matchEventDetailType;

    @SerializedName("MatchEventDetailValue")
    @Nullable
    public String matchEventDetailValue;
}
