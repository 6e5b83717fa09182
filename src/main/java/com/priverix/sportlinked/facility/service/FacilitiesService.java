/*
 * Retrofit GET for the list of all facilities, emitted once through an RxJava Single.
 */
package com.priverix.sportlinked.facility.service;

import com.priverix.sportlinked.facility.logic.Facilities;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface FacilitiesService {

    @GET("entity/common/memberportal/app/facility/Facilities")
    Single<Facilities> getFacilities();
}
