/*
 * Retrofit interface for the current user's account at version 2: a GET that reads it, a DELETE
 * that removes it and a PUT that replaces it.
 */
package com.priverix.sportlinked.user.service;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.logic.User;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface UserService {
    @GET("entity/common/memberportal/app/user/User?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<User> getUser();

    /**
     * No identifier is passed, so the user to delete comes from the request context rather than
     * from any argument.
     */
    @DELETE("entity/common/memberportal/app/user/User?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<User> removeUser();

    @PUT("entity/common/memberportal/app/user/User?v=2")
    @Headers("X-Navajo-Version: 2")
    Single<User> updateUser(@Body @NonNull User newUser);
}
