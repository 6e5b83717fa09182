/*
 * Retrofit interface that fetches the list of cancel reasons with one GET, sending version 1 both
 * as a header and as a query parameter.
 */
package com.priverix.sportlinked.official.service;

import com.priverix.sportlinked.official.logic.OfficialCancelReasons;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface OfficialCancelReasonsService {
    @Headers("X-Navajo-Version: 1")
    @GET("entity/common/memberportal/app/official/OfficialCancelReasons?v=1")
    Single<OfficialCancelReasons> getOfficialCancelReasons();
}
