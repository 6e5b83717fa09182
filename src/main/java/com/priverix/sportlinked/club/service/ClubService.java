/*
 * Retrofit interface that fetches one club's details by ClubId as an RxJava Single. It asks for
 * version 1 in both the URL and the header.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ClubService {
    @GET("entity/common/memberportal/app/club/Club?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<Club> getClub(@Query("ClubId") @NonNull String clubId);
}
