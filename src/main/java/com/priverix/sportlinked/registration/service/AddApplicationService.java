/*
 * Retrofit interface whose insertAddApplication posts the application as the JSON request body and
 * yields the parsed AddApplication once through an RxJava Single.
 */
package com.priverix.sportlinked.registration.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.registration.logic.AddApplication;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddApplicationService {

    @POST("entity/common/memberportal/app/registration/AddApplication")
    Single<AddApplication> insertAddApplication(@Body @NonNull AddApplication addApplication);

}
