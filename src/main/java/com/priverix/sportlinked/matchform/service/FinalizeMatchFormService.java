/*
 * Retrofit declaration of one POST that submits a FinalizeMatchForm body and yields the server's
 * reply as an RxJava Single.
 */
package com.priverix.sportlinked.matchform.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.matchform.logic.FinalizeMatchForm;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FinalizeMatchFormService {

    /**
     * Retrofit leaves a null Domain or PersonId out of the URL; other query values are appended
     * after v=1.
     */
    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/matchform/FinalizeMatchForm?v=1")
    Single<FinalizeMatchForm> insertFinalizeMatchForm(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Body @NonNull FinalizeMatchForm finalizeMatchForm
    );

}
