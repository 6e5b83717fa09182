package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoryConfig implements Serializable {

    /**
     * An abstract inner class cannot be created by Gson, so a "schema" value cannot be read into
     * this without a registered adapter.
     */
    public abstract class SchemaBase implements Serializable {
    }

    @SerializedName("schema")
    @NonNull
    public SchemaBase schema;
}
