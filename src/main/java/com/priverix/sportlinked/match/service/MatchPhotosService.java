/*
 * Retrofit declaration reading and updating the photos of one match; both calls use the same path
 * and version 1.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchPhotos;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchPhotosService {

    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/match/MatchPhotos?v=1")
    Single<MatchPhotos> getMatchPhotos(@NonNull @Query("PublicMatchId") String publicMatchId);

    /**
     * The match id goes in the query string while the photos travel as the JSON body; the reply is
     * decoded into a new MatchPhotos.
     */
    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/match/MatchPhotos?v=1")
    Single<MatchPhotos> updateMatchPhotos(@NonNull @Query("PublicMatchId") String publicMatchId, @NonNull @Body MatchPhotos matchPhotos);
}
