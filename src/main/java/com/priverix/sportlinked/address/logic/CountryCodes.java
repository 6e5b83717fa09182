/*
 * Logic-layer wrapper over the country code entities that Retrofit returns, adding a lookup from a
 * code to its list position.
 */
package com.priverix.sportlinked.address.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.address.datamodel.CountryCodesEntity;

import java.util.List;

public class CountryCodes extends CountryCodesEntity {

    public CountryCodes(@NonNull List<CountryCode> countryCodeList) {
        super(countryCodeList);
    }

    public int indexOf(String countryCode) {
        for (int i = 0; i < countryCodeList.size(); ++i) {
            if (countryCodeList.get(i).countryCode.equals(countryCode)) return i;
        }
        // A code not in the list falls back to index 0, as does an empty list. For example, with
        // [NL, BE], "BE" gives 1 and "DE" gives 0.
        return 0;
    }

    public static class CountryCode extends CountryCodesEntity.CountryCodeEntity {

        public CountryCode(@NonNull String countryCode, @NonNull String country) {
            super(countryCode, country);
        }

    }
}
