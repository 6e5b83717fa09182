/*
 * Holds a schema's type string, which Gson reads from the JSON "type" key.
 */
package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Schema implements Serializable {

    @NonNull
    @SerializedName("type")
    public String type;

}
