package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A single tagging choice: its value, a data block, display hints, an optional image and label,
 * and an optional next step that continues the tagging tree.
 */
public class TaggingOption implements Serializable {

    public static class AppearanceHints implements Serializable {

        @Nullable
        @SerializedName("presentation")
        public String presentation;

        /**
         * Boxed Booleans stay null if their keys are missing, and unboxing that null throws a
         * NullPointerException.
         */
        @NonNull
        @SerializedName("fitSquare")
        public Boolean fitSquare;

        @NonNull
        @SerializedName("roundImage")
        public Boolean roundImage;
    }

    public static class Data implements Serializable {

        /**
         * Gson matches "home" and "away" by constant name; any other string yields null.
         */
        public enum Team   {
            home,
            away
        }

        @Nullable
        @SerializedName("id")
        public String id;

        /**
         * A missing key leaves this boxed Integer null rather than 0.
         */
        @Nullable
        @SerializedName("score_increment")
        public Integer scoreIncrement;
        
        /**
         * Has no SerializedName, so by default Gson reads it from the JSON key "team", the field
         * name.
         */
        public Team team;

        /**
         * This boxed Double and recordingPostTime stay null when the payload omits them, so check
         * before unboxing.
         */
        @Nullable
        @SerializedName("recording_pre_time")
        public Double recordingPreTime;

        @Nullable
        @SerializedName("recording_post_time")
        public Double recordingPostTime;
    }

    @NonNull
    @SerializedName("value")
    public String value;

    @NonNull
    @SerializedName("data")
    public Data data;

    @NonNull
    @SerializedName("hints")
    public AppearanceHints hints;

    @Nullable
    @SerializedName("image")
    public ImageDescriptor image;

    @Nullable
    @SerializedName("label")
    public String label;

    @Nullable
    @SerializedName("next")
    public TaggingNext next;
}
