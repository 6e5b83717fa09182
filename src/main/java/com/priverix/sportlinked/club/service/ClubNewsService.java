/*
 * Retrofit interface that fetches the news list of the club given by ClubId. It sends no version
 * parameter and no version header.
 */
package com.priverix.sportlinked.club.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.ClubNews;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClubNewsService {
    @GET("entity/common/memberportal/app/club/ClubNews")
    Single<ClubNews> getClubNews(@Query("ClubId") @NonNull String clubId);
}
