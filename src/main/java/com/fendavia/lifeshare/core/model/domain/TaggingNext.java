/*
 * One step of a tagging tree: a key, choices given as a list or as a keyed lookup, an optional
 * selection and default, and an optional next step. Steps chain through next here and through each
 * option's next.
 */
package com.fendavia.lifeshare.core.model.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaggingNext implements Serializable {

    @NonNull
    @SerializedName("key")
    public String key;

    @Nullable
    @SerializedName("options")
    public List<TaggingOption> options;

    @Nullable
    @SerializedName("lookup")
    public Map<String, TaggingOption> lookup;

    @Nullable
    @SerializedName("select")
    public String select;

    @Nullable
    @SerializedName("default")
    public TaggingOption defaultOption;

    @Nullable
    @SerializedName("next")
    public TaggingNext next;
}
