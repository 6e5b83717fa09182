package com.fendavia.lifeshare.core.model.helpers;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of results; "index" holds the items.
 */
public class Page<T> implements Serializable {

    /**
     * An abstract inner class that Gson cannot create, so "resource_index_info" cannot be parsed
     * without an adapter.
     */
    public abstract class ResourceIndexInfo implements Serializable {
    }

    @NonNull
    @SerializedName("resource_index_info")
    public ResourceIndexInfo info;

    @NonNull
    @SerializedName("index")
    public List<T> items;
}
