/*
 * Declares the Retrofit calls that read and replace a member's weekly time availability for a
 * club. Unlike the task availability service, these calls set no version header and no v query.
 */
package com.priverix.sportlinked.user.volunteer.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTimeAvailability;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserVolunteerTimeAvailabilityService {

    /**
     * ClubId is required, while a null Domain or PersonId is left out of the query string.
     */
    @GET("entity/common/memberportal/app/user/volunteer/UserVolunteerTimeAvailability")
    Single<UserVolunteerTimeAvailability> getUserVolunteerTimeAvailability(@NonNull @Query("ClubId") String clubId,
                                                                           @Nullable @Query("Domain") String domain,
                                                                           @Nullable @Query("PersonId") String personId);

    /**
     * Gson serialises the full weekly object, all seven days included, as the PUT body. The Single
     * emits the version the server returns.
     */
    @PUT("entity/common/memberportal/app/user/volunteer/UserVolunteerTimeAvailability")
    Single<UserVolunteerTimeAvailability> updateUserVolunteerTimeAvailability(@NonNull @Query("ClubId") String clubId,
                                                                              @Nullable @Query("Domain") String domain,
                                                                              @Nullable @Query("PersonId") String personId,
                                                                              @NonNull @Body UserVolunteerTimeAvailability timeAvailability);

}
