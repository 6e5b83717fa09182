/*
 * Gson-mapped contact details in which every field is nullable and there is no constructor, so any
 * key missing from the JSON stays null.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommunicationEntity implements Serializable {

    @SerializedName("Telephone")
    @Nullable
    public String telephone;
    @SerializedName("Mobile")
    @Nullable
    public String mobile;
    @SerializedName("Email")
    @Nullable
    public String email;
    @SerializedName("Website")
    @Nullable
    public String website;
    @SerializedName("Fax")
    @Nullable
    public String fax;

}
