/*
 * Holds one named push-notification setting for Gson mapping: a name, a title, a description and a
 * Boolean value, all four set together by the constructor.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPushSettingEntity implements Serializable {

    @SerializedName("Name")
    @NonNull
    public String name;

    @SerializedName("Title")
    @NonNull
    public String title;

    @SerializedName("Description")
    @NonNull
    public String description;

    /**
     * Boxed Boolean, so a missing JSON value reads as null rather than false.
     */
    @SerializedName("Value")
    @NonNull
    public Boolean value;

    public UserPushSettingEntity(
            @NonNull String name,
            @NonNull String title,
            @NonNull String description,
            @NonNull Boolean value
    ) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.value = value;
    }
}
