/*
 * Retrofit interface that fetches the calendar purchase status from one versioned endpoint, either
 * with the User flag or with a PublicTeamId.
 */
package com.priverix.sportlinked.user.calendar.service;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.calendar.logic.UserCalendarPurchaseStatus;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserCalendarPurchaseStatusService {

    @GET("entity/common/memberportal/app/user/calendar/UserCalendarPurchaseStatus?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<UserCalendarPurchaseStatus> getUserCalendarPurchaseStatus(@Query("User") @Nullable Boolean requestLatestUserProfile);

    /**
     * The v=1 query already in the path goes with the version header; Retrofit appends
     * PublicTeamId after it and drops the parameter when the value is null.
     */
    @GET("entity/common/memberportal/app/user/calendar/UserCalendarPurchaseStatus?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<UserCalendarPurchaseStatus> getUserCalendarPurchaseStatus(@Query("PublicTeamId") @Nullable String publicTeamId);
}
