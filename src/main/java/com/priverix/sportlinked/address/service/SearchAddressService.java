/*
 * Retrofit endpoint that looks up an address by zip code, optionally narrowed by country code, and
 * emits one SearchAddress.
 */
package com.priverix.sportlinked.address.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.address.logic.SearchAddress;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchAddressService {

    /**
     * Retrofit leaves out a null query parameter, so a null countryCode sends only ZipCode.
     */
    @GET("entity/common/memberportal/app/address/SearchAddress")
    Single<SearchAddress> getSearchAddress(@Query("ZipCode") @NonNull String zipCode,
            @Query("CountryCode") @Nullable String countryCode);

}
