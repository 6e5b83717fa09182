/*
 * Gson-mapped image record: its id, pixel width and height as boxed Integers, and its MIME type
 * string, all marked non-null.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Picture implements Serializable {
    @SerializedName("id")
    @NonNull
    public String id;

    @SerializedName("width")
    @NonNull
    public Integer width;

    @SerializedName("height")
    @NonNull
    public Integer height;

    @SerializedName("mimetype")
    @NonNull
    public String mimetype;
}
