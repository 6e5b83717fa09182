/*
 * Retrofit interface that sends the user's consents in an HTTP PUT body and emits the Consents
 * object the server returns, once, through an RxJava Single.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.Consents;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface ConsentsService {
    @PUT("entity/common/memberportal/app/user/Consents")
    Single<Consents> updateConsents(@Body @NonNull Consents newConsents);
}
