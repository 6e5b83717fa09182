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
     * What the server tells about the index along with the page; none of it is read here.
     */
    public static class ResourceIndexInfo implements Serializable {
    }

    @NonNull
    @SerializedName("resource_index_info")
    public ResourceIndexInfo info;

    @NonNull
    @SerializedName("index")
    public List<T> items;
}
