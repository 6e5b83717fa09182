/*
 * Request body for reporting a video or story: the enum picks the kind, modelId names it, and a
 * reason and free-text description go with it.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoAbuseReport implements Serializable {
    /**
     * Gson writes these constants by name, so their lowercase spelling is the wire value.
     */
    public enum Model {
        video,
        story
    }

    public VideoAbuseReport(@NonNull Model model, @NonNull String modelId, @NonNull String reason, @NonNull String description) {
        this.model = model;
        this.modelId = modelId;
        this.reason = reason;
        this.description = description;
    }

    @SerializedName("model")
    @NonNull
    public Model model;

    @SerializedName("model_id")
    @NonNull
    public String modelId;

    @SerializedName("reason")
    @NonNull
    public String reason;

    @SerializedName("description")
    @NonNull
    public String description;
}
