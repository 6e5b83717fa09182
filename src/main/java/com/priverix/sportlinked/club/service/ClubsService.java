/*
 * Retrofit interface that fetches the Clubs list. Unlike the other calls here it takes no ClubId
 * query, only the version 1 URL value and header.
 */
package com.priverix.sportlinked.club.service;

import com.priverix.sportlinked.club.logic.Clubs;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ClubsService {
    @GET("entity/common/memberportal/app/club/Clubs?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<Clubs> getClubs();
}
