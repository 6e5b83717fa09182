/*
 * Retrofit interface whose insertRequestNewPassword posts the username as the JSON request body
 * and yields the parsed RequestNewPassword once through an RxJava Single.
 */
package com.priverix.sportlinked.registration.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.logic.RequestNewPassword;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestNewPasswordService {

    @POST("entity/common/memberportal/app/registration/RequestNewPassword")
    Single<RequestNewPassword> insertRequestNewPassword(@Body @NonNull RequestNewPassword requestNewPassword);

}
