/*
 * Retrofit declaration of the in-app message endpoints. Both send the whole InAppMessage as the
 * request body to the same path with the same version header: POST creates and PUT updates. Each
 * returns the server's message as an RxJava Single.
 */
package com.priverix.sportlinked.inappmessage.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.inappmessage.logic.InAppMessage;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface InAppMessageService {

    @Headers("X-Navajo-Version: 1")
    @POST("entity/common/memberportal/app/inappmessage/InAppMessage?v=1")
    Single<InAppMessage> insertInAppMessage(@Body @NonNull InAppMessage inAppMessage);

    @Headers("X-Navajo-Version: 1")
    @PUT("entity/common/memberportal/app/inappmessage/InAppMessage?v=1")
    Single<InAppMessage> updateInAppMessage(@Body @NonNull InAppMessage inAppMessage);

}
