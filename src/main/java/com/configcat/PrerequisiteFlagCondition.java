/*
 * Gson-mapped condition that names another flag by key, with an int comparator and a raw JSON
 * value to compare against.
 */
package com.configcat;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class PrerequisiteFlagCondition {
    @SerializedName("f")
    private String prerequisiteFlagKey;

    @SerializedName("c")
    private int prerequisiteComparator;

    @SerializedName("v")
    private JsonElement value;
}
