/*
 * Retrofit calls to read and save the simple match form of one match. Both use the same path,
 * version header and query keys; domain and person may be null, and the public match id is
 * required.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.SimpleMatchForm;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Callers get one Single per call, which emits the form or an error.
 */
public interface SimpleMatchFormService {

    /**
     * Retrofit leaves null query values out of the URL, so a null domain or person id is not sent.
     */
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/matchform/SimpleMatchForm?v=1")
    Single<SimpleMatchForm> getSimpleMatchForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId
    );

    /**
     * PUT sends the edited form as the body, keyed the same as the GET query.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/matchform/SimpleMatchForm?v=1")
    Single<SimpleMatchForm> updateSimpleMatchForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId,
            @Body @NonNull SimpleMatchForm simpleMatchForm
    );
}
