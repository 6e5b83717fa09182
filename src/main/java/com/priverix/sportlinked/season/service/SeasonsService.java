/*
 * Retrofit interface that fetches the season list with a GET request and emits it once as Seasons.
 */
package com.priverix.sportlinked.season.service;

import com.priverix.sportlinked.season.logic.Seasons;

import io.reactivex.Single;

import retrofit2.http.GET;

@SuppressWarnings("unused")
public interface SeasonsService {

    @GET("entity/common/memberportal/app/season/Seasons")
    Single<Seasons> getSeasons();

}
