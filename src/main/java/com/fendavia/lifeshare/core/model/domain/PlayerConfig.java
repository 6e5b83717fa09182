/*
 * Player settings read by Gson and kept Serializable: a primary and an optional secondary logo,
 * the list of enabled behaviors, and an optional reporting section whose reasons each pair a key
 * with localized text.
 */
package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayerConfig implements Serializable {

    /**
     * Constant names match the JSON strings, because Gson maps enum values by name; an
     * unrecognized string becomes a null list element.
     */
    public enum Behavior {
        liking,
        swiping,
        deleting,
        reporting
    }

    public static class ReportingConfig implements Serializable {

        public static class ReportingReason implements Serializable {

            @SerializedName("key")
            @NonNull
            public String key;

            @SerializedName("localized")
            @NonNull
            public String localized;

        }

        @SerializedName("reasons")
        @NonNull
        public List<ReportingReason> reasons;

    }

    /**
     * Null when the payload has no "reporting" object, so callers check it before reading reasons.
     */
    @Nullable
    @SerializedName("reporting")
    public ReportingConfig reporting;

    @SerializedName("primaryLogo")
    @NonNull
    public ImageDescriptor primaryLogo;

    @Nullable
    @SerializedName("secondaryLogo")
    public ImageDescriptor secondaryLogo;

    /**
     * Gson leaves this null if "behaviors" is missing, despite the annotation.
     */
    @NonNull
    @SerializedName("behaviors")
    public List<Behavior> behaviors;
}
