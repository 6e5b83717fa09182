/*
 * Retrofit interface that reads and replaces the volunteer list of a club task. Both calls use the
 * same URL, header and query set, and each returns an RxJava Single with the parsed list.
 */
package com.priverix.sportlinked.club.volunteer.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTaskPresenceList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The volunteers of one club task; Timestamp and EventUID pick one occurrence of the task and are
 * left out when null.
 */
public interface ClubVolunteerTaskPresenceListService {

    /**
     * Nothing is sent until the Single is subscribed, and each subscription makes a new request;
     * an HTTP error status reaches the subscriber as an error.
     */
    @GET("entity/common/memberportal/app/club/volunteer/ClubVolunteerTaskPresenceList?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubVolunteerTaskPresenceList> getClubVolunteerTaskPresenceList(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("ClubId") @NonNull String clubId,
            @Query("Timestamp") @Nullable String timestamp,
            @Query("EventUID") @Nullable String eventUID,
            @Query("TaskId") @NonNull Integer taskId
    );

    /**
     * Sends the edited list as the request body, serialized by the converter Retrofit was built
     * with, and emits the list the server returns in reply.
     */
    @PUT("entity/common/memberportal/app/club/volunteer/ClubVolunteerTaskPresenceList?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubVolunteerTaskPresenceList> updateClubVolunteerTaskPresenceList(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("ClubId") @NonNull String clubId,
            @Query("Timestamp") @Nullable String timestamp,
            @Query("EventUID") @Nullable String eventUID,
            @Query("TaskId") @NonNull Integer taskId,
            @Body @NonNull ClubVolunteerTaskPresenceList clubVolunteerTaskPresenceList
    );
}
