package com.configcat;

import com.google.gson.annotations.SerializedName;

/**
 * Compares one user attribute; exactly one of the value fields is set.
 */
public class UserCondition {
    @SerializedName("a")
    private String comparisonAttribute;

    @SerializedName("c")
    private int comparator;

    @SerializedName("s")
    private String stringValue;

    /**
     * Boxed, so an absent value stays null rather than 0.0.
     */
    @SerializedName("d")
    private Double doubleValue;

    @SerializedName("l")
    private String[] stringArrayValue;
}
