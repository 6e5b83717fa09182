/*
 * Request body that pairs a push identifier with its push type; Gson writes them under PushId and
 * PushType, and the constructor requires both.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterPushEntity implements Serializable {

    @SerializedName("PushId")
    @NonNull
    public String pushId;
    @SerializedName("PushType")
    @NonNull
    public String pushType;

    public RegisterPushEntity(@NonNull String pushId, @NonNull String pushType) {
        this.pushId = pushId;
        this.pushType = pushType;
    }
}
