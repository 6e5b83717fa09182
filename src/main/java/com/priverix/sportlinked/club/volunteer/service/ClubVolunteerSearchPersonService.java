/*
 * Retrofit interface with one GET that runs a text search for a club task; the result comes as an
 * RxJava Single that emits one parsed result or an error.
 */
package com.priverix.sportlinked.club.volunteer.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerSearchPerson;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Club members who can be assigned to one occurrence of a volunteer task.
 */
public interface ClubVolunteerSearchPersonService {

    @GET("entity/common/memberportal/app/club/volunteer/ClubVolunteerSearchPerson?v=1")
    @Headers("X-Navajo-Version: 1")
    Single<ClubVolunteerSearchPerson> getClubVolunteerSearchPerson(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("ClubId") @NonNull String clubId,
            @Query("TaskId") @NonNull Integer taskId,
            @Query("EventUID") @Nullable String eventUID,
            @Query("Query") @NonNull String query,
            @Query("Timestamp") @Nullable String timestamp
    );
}
