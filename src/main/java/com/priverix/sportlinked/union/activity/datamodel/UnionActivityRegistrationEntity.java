/*
 * Carries one registration for a public activity: the activity id, a check-in state and the QR
 * code text. Gson binds each field to the JSON key named in its annotation.
 */
package com.priverix.sportlinked.union.activity.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnionActivityRegistrationEntity implements Serializable
{

    /**
     * A JSON Status value must match one of these constant names exactly, such as CHECKIN.
     */
    public enum Status
    {
        UNREGISTERED,
        CHECKIN,
        CHECKOUT
    }

    @SerializedName("PublicActivityId")
    @NonNull
    public String publicActivityId;

    @SerializedName("Status")
    @NonNull
    public Status status;

    @SerializedName("QrCode")
    @NonNull
    public String qrCode;

    public UnionActivityRegistrationEntity(@NonNull String publicActivityId,
                                           @NonNull Status status,
                                           @NonNull String qrCode)
    {
        this.publicActivityId = publicActivityId;
        this.status = status;
        this.qrCode = qrCode;
    }
}
