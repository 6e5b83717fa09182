/*
 * Retrofit interface whose single GET call emits the user's UserBeta data once through an RxJava
 * Single.
 */
package com.priverix.sportlinked.user.service;

import com.priverix.sportlinked.user.logic.UserBeta;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface UserBetaService {
    @GET("entity/common/memberportal/app/user/UserBeta")
    Single<UserBeta> getUserBeta();
}
