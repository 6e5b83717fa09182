/*
 * Wraps one deserialized targeting condition and hands its user, prerequisite-flag or segment form
 * to callers through the ConditionAccessor getters.
 */
package com.configcat;

import com.google.gson.annotations.SerializedName;

import unnamed.ConditionAccessor;

/**
 * Gson fills one of the three single-letter fields from JSON; the others stay null.
 */
public class Condition implements ConditionAccessor {
    @SerializedName("u")
    private UserCondition userCondition;

    @SerializedName("p")
    private PrerequisiteFlagCondition prerequisiteFlagCondition;

    @SerializedName("s")
    private SegmentCondition segmentCondition;

    @Override
    public PrerequisiteFlagCondition getPrerequisiteFlagCondition() {
        // Yields null when the JSON lacked a "p" key, so callers test each getter in turn to find
        // which condition kind is set.
        return prerequisiteFlagCondition;
    }

    @Override
    public SegmentCondition getSegmentCondition() {
        return segmentCondition;
    }

    @Override
    public UserCondition getUserCondition() {
        return userCondition;
    }
}
