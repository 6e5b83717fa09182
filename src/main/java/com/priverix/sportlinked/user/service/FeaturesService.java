/*
 * Retrofit interface whose only GET call emits the user's Features once, as an RxJava Single.
 */
package com.priverix.sportlinked.user.service;

import com.priverix.sportlinked.user.logic.Features;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface FeaturesService {
    @GET("entity/common/memberportal/app/user/Features")
    Single<Features> getFeatures();
}
