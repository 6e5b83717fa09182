/*
 * Gson-mapped reference to a segment by index, with an int comparator.
 */
package com.configcat;

import com.google.gson.annotations.SerializedName;

public class SegmentCondition {
    @SerializedName("s")
    private int segmentIndex;

    @SerializedName("c")
    private int segmentComparator;
}
