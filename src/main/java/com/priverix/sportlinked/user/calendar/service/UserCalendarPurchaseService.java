/*
 * Retrofit interface that posts a calendar purchase body and returns the reply as one RxJava
 * Single emission; both overloads use the same endpoint and differ only in which query parameter
 * goes with the body.
 */
package com.priverix.sportlinked.user.calendar.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.calendar.logic.UserCalendarPurchase;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserCalendarPurchaseService {

    @POST("entity/common/memberportal/app/user/calendar/UserCalendarPurchase?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<UserCalendarPurchase> insertUserCalendarPurchase(@Query("User") @Nullable Boolean requestLatestUserProfile, @Body @NonNull UserCalendarPurchase body);

    /**
     * A bare null argument matches both overloads and will not compile, so callers pass a typed
     * value; Retrofit leaves out a query parameter whose value is null.
     */
    @POST("entity/common/memberportal/app/user/calendar/UserCalendarPurchase?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<UserCalendarPurchase> insertUserCalendarPurchase(@Query("PublicTeamId") @Nullable String publicTeamId, @Body @NonNull UserCalendarPurchase body);
}
