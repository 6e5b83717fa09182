package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoryConfig implements Serializable {

    /**
     * The story's schema; none of its values are read here.
     */
    public static class SchemaBase implements Serializable {
    }

    @SerializedName("schema")
    @NonNull
    public SchemaBase schema;
}
