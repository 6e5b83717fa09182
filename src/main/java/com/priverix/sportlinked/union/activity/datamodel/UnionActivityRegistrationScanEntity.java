/*
 * Has the same three Gson-mapped fields as UnionActivityRegistrationEntity (activity id, status
 * and QR code text) but is a separate class.
 */
package com.priverix.sportlinked.union.activity.datamodel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnionActivityRegistrationScanEntity implements Serializable
{

    /**
     * This Status is its own enum type. A value cannot be assigned to another class's Status
     * without mapping it by name, for example Status.valueOf(other.name()).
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

    public UnionActivityRegistrationScanEntity(@NonNull String publicActivityId,
                                               @NonNull Status status,
                                               @NonNull String qrCode)
    {
        this.publicActivityId = publicActivityId;
        this.status = status;
        this.qrCode = qrCode;
    }
}
