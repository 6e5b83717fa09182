/*
 * Declares the Retrofit calls for one training's presence list, identified by club, timestamp,
 * event UID and training id in the query. The GET fetches the list and the PUT sends an edited
 * list as the body, and each returns a Single holding the server's list. Both send the version
 * header and the v=2 parameter, and Retrofit leaves out the domain and person id when they are
 * null.
 */
package com.priverix.sportlinked.club.training.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ClubTrainingPresenceListService {

    @GET("entity/common/memberportal/app/club/training/ClubTrainingPresenceList?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<ClubTrainingPresenceList> getClubTrainingPresenceList(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("ClubId") @NonNull String clubId,
            @Query("Timestamp") @NonNull String timestamp,
            @Query("EventUID") @NonNull String eventUID,
            @Query("TrainingId") @NonNull Integer trainingId
    );

    /**
     * The body is serialized from ClubTrainingPresenceList, so its SerializedName keys set the
     * JSON field names sent.
     */
    @PUT("entity/common/memberportal/app/club/training/ClubTrainingPresenceList?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<ClubTrainingPresenceList> updateClubTrainingPresenceList(
            @Query("Domain") @Nullable String domain,
            @Query("PersonId") @Nullable String personId,
            @Query("ClubId") @NonNull String clubId,
            @Query("Timestamp") @NonNull String timestamp,
            @Query("EventUID") @NonNull String eventUID,
            @Query("TrainingId") @NonNull Integer trainingId,
            @Body @NonNull ClubTrainingPresenceList clubTrainingPresenceList
    );

}
