/*
 * Recorder settings read by Gson: how recording is triggered, plus a "modules" object in which
 * each module is optional. Onboarding and tagging modules add a version and either an onboarding
 * playlist or a default tagging tree. Trimmer and scoreboard carry only the shared module name.
 * Java serialization of the whole tree needs every nested type, Playlist and TaggingNext included,
 * to be Serializable too.
 */
package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.player.model.Playlist;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecorderConfig implements Serializable {

    /**
     * Lower-case names such as start_stop match the JSON strings exactly; an unknown string leaves
     * recordingBehavior null.
     */
    public enum RecordingBehavior {
        event,
        start_stop
    }

    public static class RecorderModules implements Serializable {

        /**
         * Base for every module config, so each module object must supply its own "moduleName".
         */
        public static class ModuleConfig implements Serializable {

            @SerializedName("moduleName")
            @NonNull
            public String moduleName;
        }

        public static class Onboarding extends ModuleConfig {

            @Nullable
            @SerializedName("version")
            public String version;

            @Nullable
            @SerializedName("playlist")
            public Playlist playlist;
        }

        public static class TaggingConfig extends ModuleConfig {

            @Nullable
            @SerializedName("version")
            public String version;

            @Nullable
            @SerializedName("defaultTags")
            public TaggingNext defaultTags;
        }

        public static class TrimmerConfig extends ModuleConfig {
        }

        public static class ScoreboardConfig extends ModuleConfig {
        }

        /**
         * Each module field is null when its key is absent, so callers check it before use.
         */
        @Nullable
        @SerializedName("onboarding")
        public Onboarding onboarding;

        @Nullable
        @SerializedName("tagging")
        public TaggingConfig tagging;

        @Nullable
        @SerializedName("trimmer")
        public TrimmerConfig trimmer;

        @Nullable
        @SerializedName("scoreboard")
        public ScoreboardConfig scoreboard;
    }


    @SerializedName("modules")
    @NonNull
    public RecorderModules modules;

    @NonNull
    @SerializedName("recording_behavior")
    public RecordingBehavior recordingBehavior;
}
