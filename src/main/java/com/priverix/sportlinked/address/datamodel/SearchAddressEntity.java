/*
 * Gson data model for an address lookup result. Zip code and validity are set by the constructor,
 * while country code, city and street name may be absent from the response and stay null.
 */
package com.priverix.sportlinked.address.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchAddressEntity implements Serializable {

    @SerializedName("ZipCode")
    @NonNull
    public String zipCode;

    @SerializedName("ValidAddress")
    @NonNull
    public Boolean validAddress;

    @SerializedName("CountryCode")
    @Nullable
    public String countryCode;

    @SerializedName("City")
    @Nullable
    public String city;

    @SerializedName("StreetName")
    @Nullable
    public String streetName;

    public SearchAddressEntity(@NonNull String zipCode, @NonNull Boolean validAddress) {
        this.zipCode = zipCode;
        this.validAddress = validAddress;
    }
}
