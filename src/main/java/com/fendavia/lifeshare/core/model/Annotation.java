/*
 * Gson-mapped record of one annotation: its id, the asset it belongs to, a type string and a
 * timestamp, all non-null, made Serializable so Java serialization can carry it whole.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Annotation implements Serializable {
    @NonNull
    @SerializedName("id")
    public String id;

    @NonNull
    @SerializedName("asset_id")
    public String assetId;

    @NonNull
    @SerializedName("type")
    public String type;

    @NonNull
    @SerializedName("timestamp")
    public Date timestamp;
}
