/*
 * Gson-mapped named group of user conditions, read from keys n and r.
 */
package com.configcat;

import com.google.gson.annotations.SerializedName;

public class Segment {
    @SerializedName("n")
    private String name;

    @SerializedName("r")
    private UserCondition[] conditions;
}
