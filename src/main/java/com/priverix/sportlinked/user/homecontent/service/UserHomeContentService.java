/*
 * Retrofit interface that fetches the user's home content as an RxJava Single, which emits one
 * UserHomeContent or an error.
 */
package com.priverix.sportlinked.user.homecontent.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserHomeContentService {

    /**
     * Retrofit leaves null query parameters out of the URL, so Domain and PersonId may be absent.
     * LastSynced is always sent.
     */
    @Headers("X-Navajo-Version: 12")
    @GET("entity/common/memberportal/app/user/homecontent/UserHomeContent?v=12")
    Single<UserHomeContent> getUserHomeContent(
            @Nullable @Query("Domain") String domain,
            @Nullable @Query("PersonId") String personId,
            @NonNull @Query("LastSynced") String lastSynced);
}
