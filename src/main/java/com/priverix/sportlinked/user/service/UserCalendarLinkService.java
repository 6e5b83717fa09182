/*
 * Retrofit interface whose single GET call emits the user's calendar link object once, as an
 * RxJava Single.
 */
package com.priverix.sportlinked.user.service;

import com.priverix.sportlinked.user.logic.UserCalendarLink;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface UserCalendarLinkService {
    @GET("entity/common/memberportal/app/user/UserCalendarLink")
    Single<UserCalendarLink> getUserCalendarLink();
}
