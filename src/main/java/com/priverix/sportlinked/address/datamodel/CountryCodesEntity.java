/*
 * Gson data model for the country code list: the JSON array under "CountryCode" becomes a list of
 * CountryCodes.CountryCode items. Each item reads its own "CountryCode" and "Country" keys through
 * the nested entity class.
 */
package com.priverix.sportlinked.address.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.address.logic.CountryCodes;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryCodesEntity implements Serializable {

    /**
     * Typed with the logic subclass so Gson builds CountryCode objects that callers can use
     * directly.
     */
    @SerializedName("CountryCode")
    @NonNull
    public List<CountryCodes.CountryCode> countryCodeList;

    public CountryCodesEntity(@NonNull List<CountryCodes.CountryCode> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    public static class CountryCodeEntity implements Serializable {

        @SerializedName("CountryCode")
        @NonNull
        public String countryCode;

        @SerializedName("Country")
        @NonNull
        public String country;

        public CountryCodeEntity(@NonNull String countryCode, @NonNull String country) {
            this.countryCode = countryCode;
            this.country = country;
        }

    }
}
