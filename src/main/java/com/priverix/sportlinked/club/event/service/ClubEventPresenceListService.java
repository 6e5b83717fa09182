/*
 * Declares Retrofit endpoints that read (GET) and write (PUT) one event's presence list at the
 * same path, each returning an RxJava Single. Both send the version header and the v=2 query
 * parameter. The query parameters identify the list, and the PUT also sends the whole list as its
 * body and receives a list back.
 */
package com.priverix.sportlinked.club.event.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubEventPresenceListService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing Domain or PersonId
     * is simply not sent.
     */
    @GET("entity/common/memberportal/app/club/event/ClubEventPresenceList?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<ClubEventPresenceList> getClubEventPresenceList(@Query("Domain") @Nullable final String domain, @Query("PersonId") @Nullable final String personId, @Query("ClubId") @NonNull final String clubId, @Query("Timestamp") @NonNull final String timestamp, @Query("EventUID") @NonNull final String eventUID, @Query("CalendarId") @NonNull final Integer calendarId);

    @Headers("X-Navajo-Version: 2")
    @PUT("entity/common/memberportal/app/club/event/ClubEventPresenceList?v=2")
    Single<ClubEventPresenceList> updateClubEventPresenceList(@Query("Domain") @Nullable final String domain, @Query("PersonId") @Nullable final String personId, @Query("ClubId") @NonNull final String clubId, @Query("Timestamp") @NonNull final String timestamp, @Query("EventUID") @NonNull final String eventUID, @Query("CalendarId") @NonNull final Integer calendarId, @Body @NonNull ClubEventPresenceList clubEventPresenceList);
}
