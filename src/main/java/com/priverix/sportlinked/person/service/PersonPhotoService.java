/*
 * Retrofit endpoint that posts a PersonPhoto as the request body and emits the PersonPhoto the
 * server returns through an RxJava Single.
 */
package com.priverix.sportlinked.person.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.PersonPhoto;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonPhotoService {

    @POST("entity/common/memberportal/app/person/PersonPhoto")
    Single<PersonPhoto> insertPersonPhoto(@Body @NonNull PersonPhoto personPhoto);

}
