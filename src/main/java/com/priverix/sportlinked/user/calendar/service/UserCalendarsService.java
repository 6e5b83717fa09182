/*
 * Retrofit interface that fetches the user's calendar list with no parameters; it uses version 2
 * in both the path query and the version header.
 */
package com.priverix.sportlinked.user.calendar.service;

import com.priverix.sportlinked.user.calendar.logic.UserCalendars;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface UserCalendarsService {

    @GET("entity/common/memberportal/app/user/calendar/UserCalendars?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<UserCalendars> getUserCalendars();
}
