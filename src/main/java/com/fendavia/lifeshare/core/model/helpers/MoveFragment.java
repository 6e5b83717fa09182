/*
 * Request body naming a fragment to move by its id, plus an optional afterId that Gson omits by
 * default when it is null.
 */
package com.fendavia.lifeshare.core.model.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class MoveFragment {

    @NonNull
    @SerializedName("id")
    public String id;

    @Nullable
    @SerializedName("after_id")
    public String afterId;

}
