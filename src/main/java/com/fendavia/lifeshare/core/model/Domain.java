/*
 * Gson-mapped configuration bundle holding a version string plus the recorder, story and player
 * configs read from the JSON keys recorder, story and player.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.core.model.domain.PlayerConfig;
import com.fendavia.lifeshare.core.model.domain.RecorderConfig;
import com.fendavia.lifeshare.core.model.domain.StoryConfig;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Domain implements Serializable {
    /**
     * Version constant fixed in code, kept apart from the version field below, which holds
     * whatever the JSON supplied.
     */
    public static final String CURRENT_VERSION = "0.1.0";

    @SerializedName("version")
    @NonNull
    public String version;

    @SerializedName("recorder")
    @NonNull
    public RecorderConfig recorderConfig;

    @SerializedName("story")
    @NonNull
    public StoryConfig storyConfig;

    @SerializedName("player")
    @NonNull
    public PlayerConfig playerConfig;
}
