/*
 * Retrofit declaration for adding, changing and removing one event of a match; all three calls
 * share a path and version 2 and differ only in HTTP method, each returning a Single with the
 * decoded event.
 */
package com.priverix.sportlinked.match.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.match.logic.MatchEvent;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MatchEventService {

    @Headers("X-Navajo-Version: 2")
    @POST("entity/common/memberportal/app/match/MatchEvent?v=2")
    Single<MatchEvent> insertMatchEvent(
            @Nullable @Query("EventId") Integer eventId,
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Body MatchEvent matchEvent
    );

    @Headers("X-Navajo-Version: 2")
    @PUT("entity/common/memberportal/app/match/MatchEvent?v=2")
    Single<MatchEvent> updateMatchEvent(
            @Nullable @Query("EventId") Integer eventId,
            @NonNull @Query("PublicMatchId") String publicMatchId,
            @NonNull @Body MatchEvent matchEvent
    );

    /**
     * DELETE carries no body; the event is chosen by the event id and match id alone.
     */
    @Headers("X-Navajo-Version: 2")
    @DELETE("entity/common/memberportal/app/match/MatchEvent?v=2")
    Single<MatchEvent> removeMatchEvent(
            @Nullable @Query("EventId") Integer eventId,
            @NonNull @Query("PublicMatchId") String publicMatchId
    );
}
