/*
 * Gson-mapped fragment of a Video: its id, position index, time interval in seconds and optional
 * title and description.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoFragment implements Serializable {
    @SerializedName("id")
    @NonNull
    public String id;

    @SerializedName("video")
    @NonNull
    public Video video;

    /**
     * As primitives, index and timeIntervalSeconds read 0 when the JSON omits them.
     */
    @SerializedName("index")
    @NonNull
    public int index;

    @SerializedName("time_interval")
    @NonNull
    public double timeIntervalSeconds;

    @SerializedName("title")
    @Nullable
    public String title;

    @SerializedName("description")
    @Nullable
    public String description;
}
