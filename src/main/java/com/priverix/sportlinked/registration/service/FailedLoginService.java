/*
 * Retrofit interface whose insertFailedLogin posts the failed login as the JSON request body and
 * yields the parsed FailedLogin once through a Single.
 */
package com.priverix.sportlinked.registration.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.logic.FailedLogin;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FailedLoginService {

    @POST("entity/common/memberportal/app/registration/FailedLogin")
    Single<FailedLogin> insertFailedLogin(@Body @NonNull FailedLogin failedLogin);

}
