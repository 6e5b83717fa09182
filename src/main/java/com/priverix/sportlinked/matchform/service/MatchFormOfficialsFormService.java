/*
 * Retrofit declaration that fetches the officials form of one match as an RxJava Single at version
 * 1.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.MatchFormOfficialsForm;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MatchFormOfficialsFormService {

    /**
     * Retrofit omits a null domain or person id from the query.
     */
    @GET("entity/common/memberportal/app/matchform/MatchFormOfficialsForm?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<MatchFormOfficialsForm> getMatchFormOfficialsForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("PublicMatchId") @NonNull String publicMatchId
    );

}
